/*
 * Builds and copies ConsumerFailureKey values, which pair a message id with a consumer string. A
 * mutable builder collects both fields through chained setters, and build() passes them straight
 * to the record constructor. The With interface instead reads the fields of an existing key
 * through _FromWith. It then either seeds a fresh builder or returns a new key with one field
 * replaced. None of these paths changes the key they start from.
 */
package io.es4j.infrastructure.pgbroker.models;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Consumer;
import java.util.stream.Stream;

public class ConsumerFailureKeyBuilder {
  private String messageId;
  private String consumer;

  /**
   * An empty builder leaves both fields null, and build() then passes those nulls on, since the
   * builder does no checks of its own.
   */
  private ConsumerFailureKeyBuilder() {
  }

  private ConsumerFailureKeyBuilder(String messageId, String consumer) {
    this.messageId = messageId;
    this.consumer = consumer;
  }

  public static ConsumerFailureKey ConsumerFailureKey(String messageId, String consumer) {
    return new ConsumerFailureKey(messageId, consumer);
  }

  public static ConsumerFailureKeyBuilder builder() {
    return new ConsumerFailureKeyBuilder();
  }

  public static ConsumerFailureKeyBuilder builder(ConsumerFailureKey from) {
    return new ConsumerFailureKeyBuilder(from.messageId(), from.consumer());
  }

  public static With from(ConsumerFailureKey from) {
    return new _FromWith(from);
  }

  /**
   * Yields exactly two entries, messageId then consumer, in that fixed order. A null field becomes
   * an entry with a null value rather than being skipped.
   */
  public static Stream<Map.Entry<String, Object>> stream(ConsumerFailureKey record) {
    return Stream.of(new AbstractMap.SimpleImmutableEntry<>("messageId", record.messageId()), new AbstractMap.SimpleImmutableEntry<>("consumer", record.consumer()));
  }

  public ConsumerFailureKey build() {
    return new ConsumerFailureKey(messageId, consumer);
  }

  @Override
  public String toString() {
    return "ConsumerFailureKeyBuilder[messageId=" + messageId + ", consumer=" + consumer + "]";
  }

  /**
   * Computed from the current field values, so a builder's hash changes after any setter call.
   */
  @Override
  public int hashCode() {
    return Objects.hash(messageId, consumer);
  }

  @Override
  public boolean equals(Object o) {
    return this == o || o instanceof ConsumerFailureKeyBuilder r && (Objects.equals(messageId, r.messageId) && Objects.equals(consumer, r.consumer));
  }

  public ConsumerFailureKeyBuilder messageId(String messageId) {
    this.messageId = messageId;
return this;
  }

  public String messageId() {
    return messageId;
  }

  public ConsumerFailureKeyBuilder consumer(String consumer) {
    this.consumer = consumer;
return this;
  }

  public String consumer() {
    return consumer;
  }

  public interface With {
    String messageId();

    String consumer();

    default ConsumerFailureKeyBuilder with() {
      return new ConsumerFailureKeyBuilder(messageId(), consumer());
    }

    /**
     * Example: for a key with messageId "m1" and consumer "a", from(key).with(b ->
     * b.consumer("b")) returns a new key ("m1", "b"). The lambda works on a fresh builder, so the
     * source key is unaffected.
     */
    default ConsumerFailureKey with(Consumer<ConsumerFailureKeyBuilder> consumer) {
      var builder = with();
      consumer.accept(builder);
      return builder.build();
    }

    default ConsumerFailureKey withMessageId(String messageId) {
      return new ConsumerFailureKey(messageId, consumer());
    }

    default ConsumerFailureKey withConsumer(String consumer) {
      return new ConsumerFailureKey(messageId(), consumer);
    }
  }

  private static final class _FromWith implements With {
    private final ConsumerFailureKey from;

    private _FromWith(ConsumerFailureKey from) {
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
