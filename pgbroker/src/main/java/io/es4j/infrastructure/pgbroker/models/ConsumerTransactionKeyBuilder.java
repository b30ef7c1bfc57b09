/*
 * Builds ConsumerTransactionKey values and derives new ones from existing keys. A builder collects
 * messageId and consumer through chained setters, and build() constructs the key from whatever is
 * set, nulls included. from() wraps a key in _FromWith so the With defaults can copy it into a
 * builder or return a key with one field swapped.
 */
package io.es4j.infrastructure.pgbroker.models;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Consumer;
import java.util.stream.Stream;

public class ConsumerTransactionKeyBuilder {
  private String messageId;
  private String consumer;

  private ConsumerTransactionKeyBuilder() {
  }

  private ConsumerTransactionKeyBuilder(String messageId, String consumer) {
    this.messageId = messageId;
    this.consumer = consumer;
  }

  /**
   * Static factory named after the record. Calling it is the same as calling the record
   * constructor with both arguments.
   */
  public static ConsumerTransactionKey ConsumerTransactionKey(String messageId, String consumer) {
    return new ConsumerTransactionKey(messageId, consumer);
  }

  public static ConsumerTransactionKeyBuilder builder() {
    return new ConsumerTransactionKeyBuilder();
  }

  public static ConsumerTransactionKeyBuilder builder(ConsumerTransactionKey from) {
    return new ConsumerTransactionKeyBuilder(from.messageId(), from.consumer());
  }

  public static With from(ConsumerTransactionKey from) {
    return new _FromWith(from);
  }

  /**
   * Two entries, messageId then consumer, for iterating a key's fields by name. Null values stay
   * in as null-valued entries.
   */
  public static Stream<Map.Entry<String, Object>> stream(ConsumerTransactionKey record) {
    return Stream.of(new AbstractMap.SimpleImmutableEntry<>("messageId", record.messageId()), new AbstractMap.SimpleImmutableEntry<>("consumer", record.consumer()));
  }

  public ConsumerTransactionKey build() {
    return new ConsumerTransactionKey(messageId, consumer);
  }

  @Override
  public String toString() {
    return "ConsumerTransactionKeyBuilder[messageId=" + messageId + ", consumer=" + consumer + "]";
  }

  @Override
  public int hashCode() {
    return Objects.hash(messageId, consumer);
  }

  @Override
  public boolean equals(Object o) {
    // The instanceof pattern rejects null and other types before any field comparison runs.
    return this == o || o instanceof ConsumerTransactionKeyBuilder r && (Objects.equals(messageId, r.messageId) && Objects.equals(consumer, r.consumer));
  }

  public ConsumerTransactionKeyBuilder messageId(String messageId) {
    this.messageId = messageId;
return this;
  }

  public String messageId() {
    return messageId;
  }

  public ConsumerTransactionKeyBuilder consumer(String consumer) {
    this.consumer = consumer;
return this;
  }

  public String consumer() {
    return consumer;
  }

  public interface With {
    String messageId();

    String consumer();

    default ConsumerTransactionKeyBuilder with() {
      return new ConsumerTransactionKeyBuilder(messageId(), consumer());
    }

    default ConsumerTransactionKey with(Consumer<ConsumerTransactionKeyBuilder> consumer) {
      var builder = with();
      consumer.accept(builder);
      return builder.build();
    }

    /**
     * Example: withMessageId("m2") on a key ("m1", "c") returns ("m2", "c") and leaves the
     * original key as it was.
     */
    default ConsumerTransactionKey withMessageId(String messageId) {
      return new ConsumerTransactionKey(messageId, consumer());
    }

    /**
     * Keeps messageId from the wrapped key and replaces only the consumer.
     */
    default ConsumerTransactionKey withConsumer(String consumer) {
      return new ConsumerTransactionKey(messageId(), consumer);
    }
  }

  private static final class _FromWith implements With {
    private final ConsumerTransactionKey from;

    private _FromWith(ConsumerTransactionKey from) {
      this.from = from;
    }

    @Override
    public String messageId() {
      return from.messageId();
    }

    @Override
    public String consumer() {
      return from.consumer();
    }
  }
}
