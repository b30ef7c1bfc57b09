package io.es4j.infrastructure.pgbroker.models;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Consumer;
import java.util.stream.Stream;

/**
 * Builder for record  class MessageID
 */
public class MessageIDBuilder {
  /**
   * id starts null, and build() passes it on unchecked.
   */
  private String id;

  /**
   * Default constructor
   */
  private MessageIDBuilder() {
  }

  /**
   * Constructor using all fields
   * @param id
   */
  private MessageIDBuilder(String id) {
    this.id = id;
  }

  /**
   * Construct new instance of MessageID
   * @param id
   * @return a new MessageID  instance
   */
  public static MessageID MessageID(String id) {
    // Same as new MessageID(id).
    return new MessageID(id);
  }

    /**
  * Default constructor of the mutable builder class.
  * Same as calling the default constructor.
  * @return a new empty builder
  **/
  public static MessageIDBuilder builder() {
    return new MessageIDBuilder();
  }

  /**
  * Builder constructor using all fields
  * @param from
  * @return a new MessageIDBuilder builder instance
  */
  public static MessageIDBuilder builder(MessageID from) {
    return new MessageIDBuilder(from.id());
  }

  /**
   * With methods based on the canonical constructor
   * @return builder that can produce a new record based off an existing one
   */
  public static With from(MessageID from) {
      return new _FromWith(from);
  }

  /**
  * Returns a {@code Stream} of all fields
  * @param record
  * @return {@code Stream} of all of the entity fields
  **/
  public static Stream<Map.Entry<String, Object>> stream(MessageID record) {
    return Stream.of(
                                new AbstractMap.SimpleImmutableEntry<>("id", record.id())
    );
  }

    /**
  * Create a new record instance from the builder
  * @return a new MessageID  instance
  */
  public MessageID build() {
    // Builds a new record on each call. The builder can be reused afterwards.
    return new MessageID(id);
  }

  @Override
  public String toString() {
   return "MessageIDBuilder[" +
                "id=" + id + 
                "]";
  }

  @Override
  public int hashCode() {
    // The hash changes after every call to id(String).
    return Objects.hash(id);
  }

  @Override
  public boolean equals(Object o) {
    // Equal only to another MessageIDBuilder, never to a MessageID with the same id.
    return this == o ||
             o instanceof MessageIDBuilder r
               && Objects.equals(id, r.id);
}
  public MessageIDBuilder id(String id) {
    this.id = id;
    return this;
  }

  public String id() {
    return this.id;
  }


  /**
   * Interface used to create a new builder instance populated with the data of an existing one
   * Defaults method with return the same data
   */
  public interface With {
    String id();

    default MessageIDBuilder with() {
      return new MessageIDBuilder(id());
    }

    default MessageID with(Consumer<MessageIDBuilder> consumer) {
      var builder = with();
      consumer.accept(builder);
      return builder.build();
    }

    /**
     * Ignores the source entirely, since id is the only component. Same as new MessageID(id).
     */
    default MessageID withId(String id) {
      return new MessageID(id);
    }
  }

  /**
   * Internal implementation of the with-fields interface
   */
  private static final class _FromWith implements With {
    /**
     * Holds the source record itself, not a copy.
     */
    private final io.es4j.infrastructure.pgbroker.models.MessageID from;

    private _FromWith(MessageID from) {
      this.from = from;
    }

    @Override
    public String id() {
      return from.id();
    }
  }


}
