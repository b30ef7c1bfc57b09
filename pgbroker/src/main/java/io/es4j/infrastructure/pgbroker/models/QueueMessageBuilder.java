/*
 * Builds and derives instances of the generic QueueMessage record, which carries a payload plus
 * message id, scheduled and expiration instants, priority, schema version and address. A caller
 * either starts empty with builder(), starts from an existing message with builder(from), or wraps
 * a message with from(...) to get a With view whose defaults return altered copies. Every path
 * ends in the QueueMessage constructor with the seven values in one fixed order. Adding a
 * component therefore means updating each constructor call, the stream entries, equals, hashCode
 * and toString together.
 */
package io.es4j.infrastructure.pgbroker.models;

import java.time.Instant;
import java.util.AbstractMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Consumer;
import java.util.stream.Stream;

@SuppressWarnings("ClassCanBeRecord")
public class QueueMessageBuilder<T> {
  /**
   * Mutable builder state. Each field stays null until its setter runs and nothing fills defaults,
   * so build() on a fresh builder passes seven nulls, and an unset priority is null rather than 0.
   */
  private T payload;
  private String messageId;
  private Instant scheduled;
  private Instant expiration;
  private Integer priority;
  private Integer schemaVersion;
  private String address;

  private QueueMessageBuilder() {
    super();
  }

  /**
   * Private preloading constructor, reached only from builder(from) and With.with(); both pass
   * values read from an existing message or view.
   */
  private QueueMessageBuilder(
    T payload,
    String messageId,
    Instant scheduled,
    Instant expiration,
    Integer priority,
    Integer schemaVersion,
    String address
  ) {

    this.payload = payload;
    this.messageId = messageId;
    this.scheduled = scheduled;
    this.expiration = expiration;
    this.priority = priority;
    this.schemaVersion = schemaVersion;
    this.address = address;
  }

  /**
   * Positional factory that passes its arguments straight to the QueueMessage constructor, so its
   * parameter order must match the record's component order.
   */
  public static <T> QueueMessage<T> QueueMessage(
    T payload,
    String messageId,
    Instant scheduled,
    Instant expiration,
    Integer priority,
    Integer schemaVersion,
    String address
  ) {
    return new QueueMessage<>(payload, messageId, scheduled, expiration, priority, schemaVersion, address);
  }

  public static <T> QueueMessageBuilder<T> builder() {
    return new QueueMessageBuilder<>();
  }

  /**
   * Seeds a builder with each accessor value of from, so fields left untouched survive a later
   * build(). A null from throws NullPointerException on the first accessor call.
   */
  public static <T> QueueMessageBuilder<T> builder(QueueMessage<T> from) {
    return new QueueMessageBuilder<>(
      from.payload(),
      from.messageId(),
      from.scheduled(),
      from.expiration(),
      from.priority(),
      from.schemaVersion(),
      from.address());
  }

  /**
   * Wraps the message in a _FromWith whose accessors read from it on every call; the with-methods
   * then build new messages and leave from as it was.
   */
  public static <T> With<T> from(QueueMessage<T> from) {
    return new _FromWith<>(from);
  }

  /**
   * Yields seven name/value entries in declaration order, payload first and address last.
   * SimpleImmutableEntry accepts null values, so unset fields still appear, but collecting them
   * with Collectors.toMap throws on a null value.
   */
  public static <T> Stream<Map.Entry<String, Object>> stream(QueueMessage<T> record) {
    return Stream.of(
      new AbstractMap.SimpleImmutableEntry<>("payload", record.payload()),
      new AbstractMap.SimpleImmutableEntry<>("messageId", record.messageId()),
      new AbstractMap.SimpleImmutableEntry<>("scheduled", record.scheduled()),
      new AbstractMap.SimpleImmutableEntry<>("expiration", record.expiration()),
      new AbstractMap.SimpleImmutableEntry<>("priority", record.priority()),
      new AbstractMap.SimpleImmutableEntry<>("schemaVersion", record.schemaVersion()),
      new AbstractMap.SimpleImmutableEntry<>("address", record.address()));
  }

  public QueueMessage<T> build() {
    return new QueueMessage<T>(payload, messageId, scheduled, expiration, priority, schemaVersion, address);
  }

  public String toString() {
    return "QueueMessageBuilder" + "[payload=" + payload + ", messageId=" + messageId + ", scheduled=" + scheduled + ", expiration=" + expiration + ", priority=" + priority + ", schemaVersion=" + schemaVersion + ", address=" + address + "]";
  }

  /**
   * Derived from the current field values, so it changes with every setter call; a builder kept in
   * a hash-based collection must not be mutated there.
   */
  public int hashCode() {
    return Objects.hash(payload, messageId, scheduled, expiration, priority, schemaVersion, address);
  }

  /**
   * Compares field by field with Objects.equals, so nulls in the same positions match. The type
   * argument is erased and not compared.
   */
  public boolean equals(Object o) {
    return this == o || (o instanceof QueueMessageBuilder<?> r && (Objects.equals(payload, r.payload) && Objects.equals(messageId, r.messageId) && Objects.equals(scheduled, r.scheduled) && Objects.equals(expiration, r.expiration) && Objects.equals(priority, r.priority) && Objects.equals(schemaVersion, r.schemaVersion) && Objects.equals(address, r.address)));
  }

  /**
   * Each setter returns this so calls chain, e.g. builder().payload(p).priority(3).build();
   * setting a field twice keeps the last value.
   */
  public QueueMessageBuilder<T> payload(T payload) {
    this.payload = payload;
    return this;
  }

  public T payload() {
    return payload;
  }

  public QueueMessageBuilder<T> messageId(String messageId) {
    this.messageId = messageId;
    return this;
  }

  public String messageId() {
    return messageId;
  }

  public QueueMessageBuilder<T> scheduled(Instant scheduled) {
    this.scheduled = scheduled;
    return this;
  }

  public Instant scheduled() {
    return scheduled;
  }

  public QueueMessageBuilder<T> expiration(Instant expiration) {
    this.expiration = expiration;
    return this;
  }

  public Instant expiration() {
    return expiration;
  }

  public QueueMessageBuilder<T> priority(Integer priority) {
    this.priority = priority;
    return this;
  }

  public Integer priority() {
    return priority;
  }

  public QueueMessageBuilder<T> schemaVersion(Integer schemaVersion) {
    this.schemaVersion = schemaVersion;
    return this;
  }

  public Integer schemaVersion() {
    return schemaVersion;
  }

  public QueueMessageBuilder<T> address(String address) {
    this.address = address;
    return this;
  }

  public String address() {
    return address;
  }

  public interface With<T> {
     T payload();

     String messageId();

     Instant scheduled();

     Instant expiration();

     Integer priority();

     Integer schemaVersion();

     String address();

    default QueueMessageBuilder<T> with() {
      return new QueueMessageBuilder<>(this.payload(), this.messageId(), this.scheduled(), this.expiration(), this.priority(), this.schemaVersion(), this.address());
    }

    /**
     * Seeds a builder from this view, lets the consumer change it in place, then builds. For
     * example, m.with(b -> b.priority(2)) keeps the other six values. An exception thrown by the
     * consumer propagates before any message is built.
     */
    default QueueMessage<T> with(Consumer<QueueMessageBuilder<T>> consumer) {
      QueueMessageBuilder<T> builder = this.with();
      consumer.accept(builder);
      return builder.build();
    }

    /**
     * Each withX replaces exactly one component and reads the other six from the accessors. For
     * example, withPriority(5) on a message with priority 1 gives a new message with priority 5
     * and the same id, times, schema version and address.
     */
    default QueueMessage<T> withPayload(T payload) {
      return new QueueMessage<>(payload,this.messageId(), this.scheduled(), this.expiration(), this.priority(), this.schemaVersion(), this.address());
    }

    default QueueMessage<T> withMessageId(String messageId) {
      return new QueueMessage<>(this.payload(),messageId, this.scheduled(), this.expiration(), this.priority(), this.schemaVersion(), this.address());
    }

    default QueueMessage<T> withScheduled(Instant scheduled) {
      return new QueueMessage<>(this.payload(),this.messageId(), scheduled, this.expiration(), this.priority(), this.schemaVersion(), this.address());
    }

    default QueueMessage<T> withExpiration(Instant expiration) {
      return new QueueMessage<>(this.payload(),this.messageId(), this.scheduled(), expiration, this.priority(), this.schemaVersion(), this.address());
    }

    default QueueMessage<T> withPriority(Integer priority) {
      return new QueueMessage<>(this.payload(),this.messageId(), this.scheduled(), this.expiration(), priority, this.schemaVersion(), this.address());
    }

    default QueueMessage<T> withSchemaVersion(Integer schemaVersion) {
      return new QueueMessage<>(this.payload(),this.messageId(), this.scheduled(), this.expiration(), this.priority(), schemaVersion, this.address());
    }

    default QueueMessage<T> withAddress(String address) {
      return new QueueMessage<>(this.payload(),this.messageId(), this.scheduled(), this.expiration(), this.priority(), this.schemaVersion(), address);
    }
  }

  /**
   * Satisfies With by delegating each accessor to the wrapped message, which lets from(...) offer
   * the interface defaults.
   */
  private static final class _FromWith<T> implements With<T> {

    @SuppressWarnings( "ClassCanBeRecord")
    private final QueueMessage<T> from;

    private _FromWith(QueueMessage<T> from) {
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
    public Instant scheduled() {
      return from.scheduled();
    }

    @Override
    public Instant expiration() {
      return from.expiration();
    }

    @Override
    public Integer priority() {
      return from.priority();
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
