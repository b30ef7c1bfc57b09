/*
 * Builds and copies MessageRecordKey values, which hold a single id. builder() starts with a null
 * id, builder(key) and from(key).with() start from an existing key's id, and build() creates a new
 * key from the current id.
 */
package io.es4j.infrastructure.pgbroker.models;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Consumer;
import java.util.stream.Stream;

public class MessageRecordKeyBuilder {
  public interface With {

    String id();

    default MessageRecordKeyBuilder with() {
      return new MessageRecordKeyBuilder(this.id());
    }

    default MessageRecordKey with(Consumer<MessageRecordKeyBuilder> consumer) {
      var builder = this.with();
      consumer.accept(builder);
      return builder.build();
    }

    /**
     * With only one component, withId ignores the current id; from(k).withId("x") gives the same
     * result as new MessageRecordKey("x").
     */
    default MessageRecordKey withId(String id) {
      return new MessageRecordKey(id);
    }

  }

  private static final class _FromWith implements With {

    private final MessageRecordKey from;

    private _FromWith(MessageRecordKey from) {
      this.from = from;
    }

    @Override
    public String id() {
      return this.from.id();
    }

  }

  public static MessageRecordKey MessageRecordKey(String id) {
    return new MessageRecordKey(id);
  }

  public static MessageRecordKeyBuilder builder() {
    return new MessageRecordKeyBuilder();
  }

  public static MessageRecordKeyBuilder builder(MessageRecordKey from) {
    return new MessageRecordKeyBuilder(
      from.id());
  }

  /**
   * Wraps the key rather than copying it; id() reads from the wrapped key each time it is called.
   */
  public static MessageRecordKeyBuilder.With from(MessageRecordKey from) {
    return new MessageRecordKeyBuilder._FromWith(from);
  }

  /**
   * Yields exactly one entry named id, whose value may be null.
   */
  public static Stream<Map.Entry<String, Object>> stream(MessageRecordKey record) {
    return Stream.of(new AbstractMap.SimpleImmutableEntry<>("id", record.id()));
  }

  private String id;

  private MessageRecordKeyBuilder() {
    // NOOP
  }

  private MessageRecordKeyBuilder(String id) {
    this.id = id;
  }

  /**
   * Each call creates a new key from the id held at that moment.
   */
  public MessageRecordKey build() {
    return new MessageRecordKey(
      this.id);
  }

  @Override()
  public String toString() {
    return "MessageRecordKeyBuilder[" +
      "id=" + id + ']';
  }

  /**
   * Hash and equality depend only on id, so changing id after putting the builder in a hash-based
   * collection breaks lookup.
   */
  @Override()
  public int hashCode() {
    return Objects.hash(id);
  }

  @Override()
  public boolean equals(Object o) {
    return this == o || (o instanceof MessageRecordKeyBuilder r && (Objects.equals(this.id, r.id)));
  }

  public MessageRecordKeyBuilder id(String id) {
    this.id = id;
    return this;
  }

  public String id() {
    return this.id;
  }

}
