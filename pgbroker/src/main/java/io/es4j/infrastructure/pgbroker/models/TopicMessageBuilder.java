/*
 * Builds and derives instances of the generic TopicMessage record, which carries a payload,
 * message id, partition key, schema version and address. A mutable builder can start empty or from
 * an existing message. Alternatively, from(...) wraps a message in a With view that opens a
 * preloaded builder or returns a copy with one component replaced. Every path calls the
 * TopicMessage constructor with the five values in one fixed order, which each constructor call,
 * the stream, equals, hashCode and toString repeat.
 */
package io.es4j.infrastructure.pgbroker.models;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Consumer;
import java.util.stream.Stream;

@SuppressWarnings("ClassCanBeRecord")
public class TopicMessageBuilder<T> {
  /**
   * Builder state, null until set and never defaulted or validated, so build() on a fresh builder
   * passes five nulls.
   */
  private T payload;
  private String messageId;
  private String partitionKey;
  private Integer schemaVersion;
  private String address;

  private TopicMessageBuilder() {
    super();
  }

  /**
   * Private preloading constructor used by builder(from) and With.with(), taking values in record
   * order.
   */
  private TopicMessageBuilder(
    T payload,
    String messageId,
    String partitionKey,
    Integer schemaVersion,
    String address
  ) {

    this.payload = payload;
    this.messageId = messageId;
    this.partitionKey = partitionKey;
    this.schemaVersion = schemaVersion;
    this.address = address;
  }

  /**
   * Forwards its arguments unchanged to the TopicMessage constructor; swapping the same-typed
   * messageId, partitionKey and address compiles but builds the wrong message.
   */
  public static <T> TopicMessage<T> TopicMessage(
    T payload,
    String messageId,
    String partitionKey,
    Integer schemaVersion,
    String address
  ) {
    return new TopicMessage<T>(payload, messageId, partitionKey, schemaVersion, address);
  }

  public static <T> TopicMessageBuilder<T> builder() {
    return new TopicMessageBuilder<>();
  }

  /**
   * Seeds a builder with each accessor value of from; a null from throws NullPointerException.
   */
  public static <T> TopicMessageBuilder<T> builder(TopicMessage<T> from) {
    return new TopicMessageBuilder<>(
      from.payload(),
      from.messageId(),
      from.partitionKey(),
      from.schemaVersion(),
      from.address());
  }

  public static <T> With<T> from(TopicMessage<T> from) {
    return new _FromWith<>(from);
  }

  /**
   * Five name/value entries in declaration order; null values are allowed by SimpleImmutableEntry
   * but break Collectors.toMap.
   */
  public static <T> Stream<Map.Entry<String, Object>> stream(TopicMessage<T> record) {
    return Stream.of(
      new AbstractMap.SimpleImmutableEntry<>("payload", record.payload()),
      new AbstractMap.SimpleImmutableEntry<>("messageId", record.messageId()),
      new AbstractMap.SimpleImmutableEntry<>("partitionKey", record.partitionKey()),
      new AbstractMap.SimpleImmutableEntry<>("schemaVersion", record.schemaVersion()),
      new AbstractMap.SimpleImmutableEntry<>("address", record.address()));
  }

  public TopicMessage<T> build() {
    return new TopicMessage<T>(payload, messageId, partitionKey, schemaVersion, address);
  }

  public String toString() {
    return "TopicMessageBuilder[payload=" + payload + ", messageId=" + messageId + ", partitionKey=" + partitionKey + ", schemaVersion=" + schemaVersion + ", address=" + address + "]";
  }

  /**
   * Follows the current field values, so a setter call changes the hash of a builder already
   * stored in a hash-based collection.
   */
  public int hashCode() {
    return Objects.hash(payload, messageId, partitionKey, schemaVersion, address);
  }

  /**
   * Field-by-field Objects.equals; the erased type argument is not compared.
   */
  public boolean equals(Object o) {
    return this == o || (o instanceof TopicMessageBuilder<?> r && (Objects.equals(payload, r.payload) && Objects.equals(messageId, r.messageId) && Objects.equals(partitionKey, r.partitionKey) && Objects.equals(schemaVersion, r.schemaVersion) && Objects.equals(address, r.address)));
  }

  public TopicMessageBuilder<T> payload(T payload) {
    this.payload = payload;
    return this;
  }

  public T payload() {
    return payload;
  }

  public TopicMessageBuilder<T> messageId(String messageId) {
    this.messageId = messageId;
    return this;
  }

  public String messageId() {
    return messageId;
  }

  public TopicMessageBuilder<T> partitionKey(String partitionKey) {
    this.partitionKey = partitionKey;
    return this;
  }

  public String partitionKey() {
    return partitionKey;
  }

  public TopicMessageBuilder<T> schemaVersion(Integer schemaVersion) {
    this.schemaVersion = schemaVersion;
    return this;
  }

  public Integer schemaVersion() {
    return schemaVersion;
  }

  public TopicMessageBuilder<T> address(String address) {
    this.address = address;
    return this;
  }

  public String address() {
    return address;
  }

  public interface With<T> {
     T payload();

     String messageId();

     String partitionKey();

     Integer schemaVersion();

     String address();

    default TopicMessageBuilder<T> with() {
      return new TopicMessageBuilder<>(this.payload(), this.messageId(), this.partitionKey(), this.schemaVersion(), this.address());
    }

    /**
     * Seeds a builder from this view, lets the consumer mutate it and builds. For example,
     * m.with(b -> b.partitionKey("k2")) keeps payload, id, schema version and address. A consumer
     * exception propagates before any build.
     */
    default TopicMessage<T> with(Consumer<TopicMessageBuilder<T>> consumer) {
      TopicMessageBuilder<T> builder = this.with();
      consumer.accept(builder);
      return builder.build();
    }

    default TopicMessage<T> withPayload(T payload) {
      return new TopicMessage<T>(payload, this.messageId(), this.partitionKey(), this.schemaVersion(), this.address());
    }

    default TopicMessage<T> withMessageId(String messageId) {
      return new TopicMessage<T>(this.payload(), messageId, this.partitionKey(), this.schemaVersion(), this.address());
    }

    /**
     * Like each withX, replaces one component and reads the other four from the accessors; e.g.
     * withPartitionKey("k2") returns a new message differing only in its key.
     */
    default TopicMessage<T> withPartitionKey(String partitionKey) {
      return new TopicMessage<T>(this.payload(), this.messageId(), partitionKey, this.schemaVersion(), this.address());
    }

    default TopicMessage<T> withSchemaVersion(Integer schemaVersion) {
      return new TopicMessage<T>(this.payload(), this.messageId(), this.partitionKey(), schemaVersion, this.address());
    }

    default TopicMessage<T> withAddress(String address) {
      return new TopicMessage<T>(this.payload(), this.messageId(), this.partitionKey(), this.schemaVersion(), address);
    }
  }

  /**
   * Delegates each With accessor to the wrapped TopicMessage, giving from(...) the interface
   * defaults.
   */
  private static final class _FromWith<T> implements With<T> {
    @SuppressWarnings( "ClassCanBeRecord")
    private final TopicMessage<T> from;

    private _FromWith(TopicMessage<T> from) {
      this.from = from;
    }

    @Override
    public T payload() {
      return from.payload();
    }

    @Override
    public String messageId() {
      return from.messageId();
    }

    @Override
    public String partitionKey() {
      return from.partitionKey();
    }

    @Override
    public Integer schemaVersion() {
      return from.schemaVersion();
    }

    @Override
    public String address() {
      return from.address();
    }
  }
}
