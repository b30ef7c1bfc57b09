/*
 * Assembles and rewrites ConsumerFailureRecord values, each made of a message id, a consumer
 * string, a Vert.x JsonObject error and a BaseRecord. Callers either chain the setters on a
 * builder and call build(), or call from() on an existing record. from() returns a With view that
 * reads the record's four fields through _FromWith. Each With method yields a new record or
 * builder with one field, or a lambda-chosen set of fields, replaced, so the source record is left
 * as it was.
 */
package io.es4j.infrastructure.pgbroker.models;

import io.es4j.sql.models.BaseRecord;
import io.vertx.core.json.JsonObject;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Consumer;
import java.util.stream.Stream;

public class ConsumerFailureRecordBuilder {
  private String messageId;
  private String consumer;
  /**
   * The JsonObject is mutable and is stored by reference with no copy, so editing the object
   * passed in also changes what error() returns here.
   */
  private JsonObject error;
  private BaseRecord baseRecord;

  private ConsumerFailureRecordBuilder() {
  }

  /**
   * Private: reached through builder(from) and With.with(), both of which supply every field of an
   * existing record.
   */
  private ConsumerFailureRecordBuilder(String messageId, String consumer, JsonObject error, BaseRecord baseRecord) {
    this.messageId = messageId;
    this.consumer = consumer;
    this.error = error;
    this.baseRecord = baseRecord;
  }

  public static ConsumerFailureRecord ConsumerFailureRecord(String messageId, String consumer, JsonObject error, BaseRecord baseRecord) {
    return new ConsumerFailureRecord(messageId, consumer, error, baseRecord);
  }

  public static ConsumerFailureRecordBuilder builder() {
    return new ConsumerFailureRecordBuilder();
  }

  public static ConsumerFailureRecordBuilder builder(ConsumerFailureRecord from) {
    return new ConsumerFailureRecordBuilder(from.messageId(), from.consumer(), from.error(), from.baseRecord());
  }

  public static With from(ConsumerFailureRecord from) {
    return new _FromWith(from);
  }

  /**
   * Four entries in declaration order. error and baseRecord are emitted as the objects themselves,
   * not flattened into separate JSON fields.
   */
  public static Stream<Map.Entry<String, Object>> stream(ConsumerFailureRecord record) {
    return Stream.of(new AbstractMap.SimpleImmutableEntry<>("messageId", record.messageId()), new AbstractMap.SimpleImmutableEntry<>("consumer", record.consumer()), new AbstractMap.SimpleImmutableEntry<>("error", record.error()), new AbstractMap.SimpleImmutableEntry<>("baseRecord", record.baseRecord()));
  }

  public ConsumerFailureRecord build() {
    return new ConsumerFailureRecord(messageId, consumer, error, baseRecord);
  }

  @Override
  public String toString() {
    return "ConsumerFailureRecordBuilder[messageId=" + messageId + ", consumer=" + consumer + ", error=" + error + ", baseRecord=" + baseRecord + "]";
  }

  @Override
  public int hashCode() {
    return Objects.hash(messageId, consumer, error, baseRecord);
  }

  @Override
  public boolean equals(Object o) {
    return this == o || o instanceof ConsumerFailureRecordBuilder r && (Objects.equals(messageId, r.messageId) && Objects.equals(consumer, r.consumer) && Objects.equals(error, r.error) && Objects.equals(baseRecord, r.baseRecord));
  }

  public ConsumerFailureRecordBuilder messageId(String messageId) {
    this.messageId = messageId;
return this;
  }

  public String messageId() {
    return messageId;
  }

  public ConsumerFailureRecordBuilder consumer(String consumer) {
    this.consumer = consumer;
return this;
  }

  public String consumer() {
    return consumer;
  }

  public ConsumerFailureRecordBuilder error(JsonObject error) {
    this.error = error;
return this;
  }

  public JsonObject error() {
    return error;
  }

  public ConsumerFailureRecordBuilder baseRecord(BaseRecord baseRecord) {
    this.baseRecord = baseRecord;
return this;
  }

  public BaseRecord baseRecord() {
    return baseRecord;
  }

  public interface With {
    String messageId();

    String consumer();

    JsonObject error();

    BaseRecord baseRecord();

    default ConsumerFailureRecordBuilder with() {
      return new ConsumerFailureRecordBuilder(messageId(), consumer(), error(), baseRecord());
    }

    /**
     * Example: from(record).with(b -> { b.error(null); b.consumer("c2"); }) keeps messageId and
     * baseRecord and returns a new record with a null error and consumer "c2". Unlike the
     * single-field withX methods, this form can change several fields in one call.
     */
    default ConsumerFailureRecord with(Consumer<ConsumerFailureRecordBuilder> consumer) {
      var builder = with();
      consumer.accept(builder);
      return builder.build();
    }

    default ConsumerFailureRecord withMessageId(String messageId) {
      return new ConsumerFailureRecord(messageId, consumer(), error(), baseRecord());
    }

    default ConsumerFailureRecord withConsumer(String consumer) {
      return new ConsumerFailureRecord(messageId(), consumer, error(), baseRecord());
    }

    default ConsumerFailureRecord withError(JsonObject error) {
      return new ConsumerFailureRecord(messageId(), consumer(), error, baseRecord());
    }

    /**
     * Swaps only the BaseRecord, reusing the other three values as read from the wrapped record.
     */
    default ConsumerFailureRecord withBaseRecord(BaseRecord baseRecord) {
      return new ConsumerFailureRecord(messageId(), consumer(), error(), baseRecord);
    }
  }

  /**
   * Adapts a record to With by forwarding each of the four accessors to it.
   */
  private static final class _FromWith implements With {
    private final ConsumerFailureRecord from;

    private _FromWith(ConsumerFailureRecord from) {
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

    @Override
    public JsonObject error() {
      return from.error();
    }

    @Override
    public BaseRecord baseRecord() {
      return from.baseRecord();
    }
  }
}
