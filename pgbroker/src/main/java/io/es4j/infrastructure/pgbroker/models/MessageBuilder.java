package io.es4j.infrastructure.pgbroker.models;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Consumer;
import java.util.stream.Stream;

/**
 * Builder for record  class Message
 */
public class MessageBuilder<T> {
  /**
   * Held as given. T exists only at compile time.
   */
  private MessageHeaders headers;
  private T payload;

  /**
   * Default constructor
   */
  private MessageBuilder() {
  }

  /**
   * Constructor using all fields
   * @param headers
   * @param payload
   */
  private MessageBuilder(MessageHeaders headers, T payload) {
    this.headers = headers;
    this.payload = payload;
  }

  /**
   * Construct new instance of Message
   * @param headers
   * @param payload
   * @param <T>
   * @return a new Message  instance
   */
  public static <T> Message<T> Message(MessageHeaders headers,
                                       T payload) {
    // Same as the record constructor, with headers first and then payload.
    return new Message<>(headers, payload);
  }

    /**
  * Default constructor of the mutable builder class.
  * Same as calling the default constructor.
  * @return a new empty builder
  **/
  public static <T> MessageBuilder<T> builder() {
    return new MessageBuilder<T>();
  }

  /**
  * Builder constructor using all fields
  * @param from
  * @param <T>
  * @return a new MessageBuilder<T> builder instance
  */
  public static <T> MessageBuilder<T> builder(Message<T> from) {
    // Both references are shared with the source message. Later changes to a mutable payload or
    // headers object show through in both.
    return new MessageBuilder<>(from.headers(), from.payload());
  }

  /**
   * With methods based on the canonical constructor
   * @param <T>
   * @return builder that can produce a new record based off an existing one
   */
  public static <T> With<T> from(Message<T> from) {
      return new _FromWith<T>(from);
  }

  /**
  * Returns a {@code Stream} of all fields
  * @param record
  * @return {@code Stream} of all of the entity fields
  **/
  public static <T> Stream<Map.Entry<String, Object>> stream(Message<T> record) {
    // Two entries, headers then payload. The payload is exposed as Object, and null values are
    // allowed.
    return Stream.of(
                                new AbstractMap.SimpleImmutableEntry<>("headers", record.headers()),
                                new AbstractMap.SimpleImmutableEntry<>("payload", record.payload())
    );
  }

    /**
  * Create a new record instance from the builder
  * @return a new Message  instance
  */
  public Message<T> build() {
    // Builds a new record on each call, so the builder stays reusable.
    return new Message<T>(headers, payload);
  }

  @Override
  public String toString() {
   return "MessageBuilder[" +
                "headers=" + headers + ", " +
                "payload=" + payload + 
                "]";
  }

  @Override
  public int hashCode() {
    // The hash follows the mutable fields and changes after any setter.
    return Objects.hash(headers, payload);
  }

  @Override
  public boolean equals(Object o) {
    // Only field values are compared, so builders with different type arguments and equal fields
    // are equal.
    return this == o ||
             o instanceof MessageBuilder<?> r
               && Objects.equals(headers, r.headers)
               && Objects.equals(payload, r.payload);
}
  public MessageBuilder<T> headers(MessageHeaders headers) {
    this.headers = headers;
    return this;
  }

  public MessageHeaders headers() {
    return this.headers;
  }
  public MessageBuilder<T> payload(T payload) {
    this.payload = payload;
    return this;
  }

  public T payload() {
    return this.payload;
  }


  /**
   * Interface used to create a new builder instance populated with the data of an existing one
   * Defaults method with return the same data
   * @param <T>
   */
  public interface With<T> {
    MessageHeaders headers();
    T payload();

    default MessageBuilder<T> with() {
      return new MessageBuilder<T>(headers(), payload());
    }

    /**
     * The consumer mutates the builder first, then build() runs. Untouched fields keep the source
     * values.
     */
    default Message<T> with(Consumer<MessageBuilder<T>> consumer) {
      var builder = with();
      consumer.accept(builder);
      return builder.build();
    }

    default Message<T> withHeaders(MessageHeaders headers) {
      return new Message<T>(headers, payload());
    }
    default Message<T> withPayload(T payload) {
      return new Message<T>(headers(), payload);
    }
  }

  /**
   * Internal implementation of the with-fields interface
   */
  private static final class _FromWith<T> implements With<T> {
    /**
     * Holds the source message itself. Accessors read through to it.
     */
    private final Message<T> from;

    private _FromWith(Message<T> from) {
      this.from = from;
    }

    @Override
    public MessageHeaders headers() {
      return from.headers();
    }
    
    @Override
    public T payload() {
      return from.payload();
    }
  }


}
