/*
 * Checks the builders of the broker's message models: headers, the generic Message, QueueMessage,
 * TopicMessage, RawMessage, MessageRecord, and the id and key wrappers. Each test builds a value
 * and checks its stream(...) entries in component order. It then requires the static factory, a
 * builder seeded from the value, and from(value).with(...) with a no-op to give an equal value.
 * The last assertion mostly compares a withX copy against builder(value) with the same single
 * change, so both copy paths must keep every other field.
 */
package io.es4j.infrastructure.pgbroker.models;

import io.es4j.sql.models.BaseRecord;
import io.vertx.core.json.JsonObject;
import org.junit.jupiter.api.Test;

import java.time.Instant;
import java.util.Map;

import static io.es4j.infrastructure.pgbroker.models.StreamAssert.assertStream;
import static org.junit.jupiter.api.Assertions.assertEquals;

class MessageBuildersTest {
  private static final Instant SCHEDULED = Instant.parse("2026-01-01T00:00:00Z");
  private static final Instant EXPIRATION = Instant.parse("2026-02-01T00:00:00Z");
  /**
   * LATER differs from both SCHEDULED and EXPIRATION, so withScheduled(LATER) yields a value
   * unequal to the original.
   */
  private static final Instant LATER = Instant.parse("2026-03-01T00:00:00Z");
  private static final Map<String, Object> METADATA = Map.of("source", "test");

  @Test
  void messageHeadersBuilderMakesAndCopies() {
    var value = MessageHeadersBuilder.builder().messageId("m-1").tenant("tenant").partitionKey("key")
      .scheduled(SCHEDULED).expiration(EXPIRATION).priority(1).schemaVersion(2).address("address")
      .metadata(METADATA).build();
    // There are nine entries, one per MessageHeaders component, in declaration order from
    // messageId to metadata.
    assertStream(MessageHeadersBuilder.stream(value), "messageId", "m-1", "tenant", "tenant",
      "partitionKey", "key", "scheduled", SCHEDULED, "expiration", EXPIRATION, "priority", 1,
      "schemaVersion", 2, "address", "address", "metadata", METADATA);
    assertEquals(value, MessageHeadersBuilder.MessageHeaders("m-1", "tenant", "key", SCHEDULED, EXPIRATION,
      1, 2, "address", METADATA));
    assertEquals(value, MessageHeadersBuilder.builder(value).build());
    assertEquals(value, MessageHeadersBuilder.from(value).with(b -> {}));
    assertEquals(MessageHeadersBuilder.builder(value).scheduled(LATER).build(),
      MessageHeadersBuilder.from(value).withScheduled(LATER));
  }

  @Test
  void messageBuilderMakesAndCopies() {
    // The headers come from the factory, which the previous test ties to the builder result, so
    // this test focuses on MessageBuilder alone.
    var headers = MessageHeadersBuilder.MessageHeaders("m-1", "tenant", "key", SCHEDULED, EXPIRATION, 1, 2,
      "address", METADATA);
    // The explicit <String> sets the payload type for the chain, because a chained call takes no
    // type from the assignment target.
    Message<String> value = MessageBuilder.<String>builder().headers(headers).payload("body").build();
    assertStream(MessageBuilder.stream(value), "headers", headers, "payload", "body");
    assertEquals(value, MessageBuilder.Message(headers, "body"));
    // builder(value) needs no witness here, since its type parameter is inferred from the
    // Message<String> argument.
    assertEquals(value, MessageBuilder.builder(value).build());
    assertEquals(value, MessageBuilder.from(value).with(b -> {}));
    // withPayload keeps the same headers, so the expected Message reuses that instance and differs
    // only in payload.
    assertEquals(new Message<>(headers, "other"), MessageBuilder.from(value).withPayload("other"));
  }

  @Test
  void queueMessageBuilderMakesAndCopies() {
    QueueMessage<String> value = QueueMessageBuilder.<String>builder().payload("body").messageId("m-1")
      .scheduled(SCHEDULED).expiration(EXPIRATION).priority(1).schemaVersion(2).address("address").build();
    assertStream(QueueMessageBuilder.stream(value), "payload", "body", "messageId", "m-1",
      "scheduled", SCHEDULED, "expiration", EXPIRATION, "priority", 1, "schemaVersion", 2, "address", "address");
    assertEquals(value, QueueMessageBuilder.QueueMessage("body", "m-1", SCHEDULED, EXPIRATION, 1, 2, "address"));
    assertEquals(value, QueueMessageBuilder.builder(value).build());
    assertEquals(value, QueueMessageBuilder.from(value).with(b -> {}));
    // Priority 1 becomes 3, and the other six components must carry over for the builder path and
    // the with path to agree.
    assertEquals(QueueMessageBuilder.builder(value).priority(3).build(),
      QueueMessageBuilder.from(value).withPriority(3));
  }

  @Test
  void topicMessageBuilderMakesAndCopies() {
    TopicMessage<String> value = TopicMessageBuilder.<String>builder().payload("body").messageId("m-1")
      .partitionKey("key").schemaVersion(2).address("address").build();
    assertStream(TopicMessageBuilder.stream(value), "payload", "body", "messageId", "m-1",
      "partitionKey", "key", "schemaVersion", 2, "address", "address");
    assertEquals(value, TopicMessageBuilder.TopicMessage("body", "m-1", "key", 2, "address"));
    assertEquals(value, TopicMessageBuilder.builder(value).build());
    assertEquals(value, TopicMessageBuilder.from(value).with(b -> {}));
    // TopicMessage has no scheduling fields; changing partitionKey must leave payload, messageId,
    // schemaVersion and address as they were.
    assertEquals(TopicMessageBuilder.builder(value).partitionKey("other").build(),
      TopicMessageBuilder.from(value).withPartitionKey("other"));
  }

  @Test
  void rawMessageBuilderMakesAndCopies() {
    var payload = new JsonObject().put("amount", 10);
    var value = RawMessageBuilder.builder().messageId("m-1").scheduled(SCHEDULED).expiration(EXPIRATION)
      .priority(1).messageAddress("address").payload(payload).tenant("tenant").messageSequence(4L)
      .partitionId("partition").partitionKey("key").schemaVersion(2).build();
    // messageState is never set on the builder, yet the stream still yields its entry as null, so
    // an unset field appears rather than being skipped. MessageState declares no constants, so
    // null is the only value it can hold here.
    assertStream(RawMessageBuilder.stream(value), "messageId", "m-1", "scheduled", SCHEDULED,
      "expiration", EXPIRATION, "priority", 1, "messageState", null, "messageAddress", "address",
      "payload", payload, "tenant", "tenant", "messageSequence", 4L, "partitionId", "partition",
      "partitionKey", "key", "schemaVersion", 2);
    // The factory takes all twelve components, so the unset state is passed as an explicit null.
    assertEquals(value, RawMessageBuilder.RawMessage("m-1", SCHEDULED, EXPIRATION, 1, null, "address", payload,
      "tenant", 4L, "partition", "key", 2));
    assertEquals(value, RawMessageBuilder.builder(value).build());
    assertEquals(value, RawMessageBuilder.from(value).with(b -> {}));
    assertEquals(RawMessageBuilder.builder(value).partitionId("other").build(),
      RawMessageBuilder.from(value).withPartitionId("other"));
  }

  @Test
  void messageRecordBuilderMakesAndCopies() {
    var payload = new JsonObject().put("amount", 10);
    // A fresh BaseRecord has no components and equals any other instance.
    var base = new BaseRecord();
    var value = MessageRecordBuilder.builder().messageId("m-1").scheduled(SCHEDULED).expiration(EXPIRATION)
      .priority(1).messageAddress("address").payload(payload).verticleId("verticle").messageSequence(4L)
      .partitionId("partition").partitionKey("key").schemaVersion(2).baseRecord(base).build();
    // Same layout as RawMessage, except that verticleId takes the place of tenant and baseRecord
    // comes last, for thirteen entries.
    assertStream(MessageRecordBuilder.stream(value), "messageId", "m-1", "scheduled", SCHEDULED,
      "expiration", EXPIRATION, "priority", 1, "messageState", null, "messageAddress", "address",
      "payload", payload, "verticleId", "verticle", "messageSequence", 4L, "partitionId", "partition",
      "partitionKey", "key", "schemaVersion", 2, "baseRecord", base);
    assertEquals(value, MessageRecordBuilder.MessageRecord("m-1", SCHEDULED, EXPIRATION, 1, null, "address",
      payload, "verticle", 4L, "partition", "key", 2, base));
    assertEquals(value, MessageRecordBuilder.builder(value).build());
    assertEquals(value, MessageRecordBuilder.from(value).with(b -> {}));
    assertEquals(MessageRecordBuilder.builder(value).verticleId("other").build(),
      MessageRecordBuilder.from(value).withVerticleId("other"));
  }

  @Test
  void messageIdBuilderMakesAndCopies() {
    // A single-component value, so the stream has exactly one entry, ("id", "m-1").
    var value = MessageIDBuilder.builder().id("m-1").build();
    assertStream(MessageIDBuilder.stream(value), "id", "m-1");
    assertEquals(value, MessageIDBuilder.MessageID("m-1"));
    assertEquals(value, MessageIDBuilder.builder(value).build());
    assertEquals(value, MessageIDBuilder.from(value).with(b -> {}));
    assertEquals(new MessageID("m-2"), MessageIDBuilder.from(value).withId("m-2"));
  }

  @Test
  void messageRecordKeyBuilderMakesAndCopies() {
    var value = MessageRecordKeyBuilder.builder().id("m-1").build();
    assertStream(MessageRecordKeyBuilder.stream(value), "id", "m-1");
    assertEquals(value, MessageRecordKeyBuilder.MessageRecordKey("m-1"));
    assertEquals(value, MessageRecordKeyBuilder.builder(value).build());
    assertEquals(value, MessageRecordKeyBuilder.from(value).with(b -> {}));
    // The withId copy is compared with a directly constructed record rather than the builder path.
    assertEquals(new MessageRecordKey("m-2"), MessageRecordKeyBuilder.from(value).withId("m-2"));
  }
}
