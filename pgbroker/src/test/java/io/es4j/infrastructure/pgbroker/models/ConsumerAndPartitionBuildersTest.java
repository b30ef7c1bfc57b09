/*
 * Checks the builders of the broker's partition and consumer models: partition records, consumer
 * failure and transaction records, their keys and their queries. Each test makes one value and
 * compares the builder's stream(...) entries, in component order, with the expected names and
 * values. It then checks that the static factory, a builder seeded from the value, and
 * from(value).with(...) with a no-op all give an equal value, and that one withX call changes only
 * its own field.
 */
package io.es4j.infrastructure.pgbroker.models;

import io.es4j.sql.models.BaseRecord;
import io.es4j.sql.models.QueryOptions;
import io.vertx.core.json.JsonObject;
import org.junit.jupiter.api.Test;

import java.util.List;

import static io.es4j.infrastructure.pgbroker.models.StreamAssert.assertStream;
import static org.junit.jupiter.api.Assertions.assertEquals;

class ConsumerAndPartitionBuildersTest {
  /**
   * BaseRecord and QueryOptions are records with no components, so any two instances are equal.
   * Sharing one instance keeps the expected and actual values plainly the same.
   */
  private static final BaseRecord BASE = new BaseRecord();
  private static final QueryOptions OPTIONS = new QueryOptions();
  /**
   * Two ids and one consumer show that list fields pass through as whole lists: each becomes one
   * stream entry, not one entry per element.
   */
  private static final List<String> IDS = List.of("m-1", "m-2");
  private static final List<String> CONSUMERS = List.of("billing");

  @Test
  void brokerPartitionRecordBuilderMakesAndCopies() {
    var value = BrokerPartitionRecordBuilder.builder().partitionId("partition").deploymentId("deployment")
      .locked(true).baseRecord(BASE).build();
    // Entry order follows the components of BrokerPartitionRecord: partitionId, deploymentId,
    // locked, baseRecord.
    assertStream(BrokerPartitionRecordBuilder.stream(value), "partitionId", "partition",
      "deploymentId", "deployment", "locked", true, "baseRecord", BASE);
    assertEquals(value, BrokerPartitionRecordBuilder.BrokerPartitionRecord("partition", "deployment", true, BASE));
    assertEquals(value, BrokerPartitionRecordBuilder.builder(value).build());
    assertEquals(value, BrokerPartitionRecordBuilder.from(value).with(b -> {}));
    // Only deploymentId differs from value, so the expected record spells out the other three
    // components unchanged.
    assertEquals(new BrokerPartitionRecord("partition", "other", true, BASE),
      BrokerPartitionRecordBuilder.from(value).withDeploymentId("other"));
  }

  @Test
  void consumerFailureRecordBuilderMakesAndCopies() {
    var error = new JsonObject().put("reason", "timeout");
    var value = ConsumerFailureRecordBuilder.builder().messageId("m-1").consumer("billing").error(error)
      .baseRecord(BASE).build();
    assertStream(ConsumerFailureRecordBuilder.stream(value), "messageId", "m-1", "consumer", "billing",
      "error", error, "baseRecord", BASE);
    // Factory arguments follow the record's component order: messageId, consumer, error,
    // baseRecord.
    assertEquals(value, ConsumerFailureRecordBuilder.ConsumerFailureRecord("m-1", "billing", error, BASE));
    assertEquals(value, ConsumerFailureRecordBuilder.builder(value).build());
    assertEquals(value, ConsumerFailureRecordBuilder.from(value).with(b -> {}));
    assertEquals(new ConsumerFailureRecord("m-1", "shipping", error, BASE),
      ConsumerFailureRecordBuilder.from(value).withConsumer("shipping"));
  }

  @Test
  void consumerFailureKeyBuilderMakesAndCopies() {
    var value = ConsumerFailureKeyBuilder.builder().messageId("m-1").consumer("billing").build();
    assertStream(ConsumerFailureKeyBuilder.stream(value), "messageId", "m-1", "consumer", "billing");
    // The key has just messageId and consumer, and the factory takes them in that order.
    assertEquals(value, ConsumerFailureKeyBuilder.ConsumerFailureKey("m-1", "billing"));
    assertEquals(value, ConsumerFailureKeyBuilder.builder(value).build());
    assertEquals(value, ConsumerFailureKeyBuilder.from(value).with(b -> {}));
    assertEquals(new ConsumerFailureKey("m-2", "billing"), ConsumerFailureKeyBuilder.from(value).withMessageId("m-2"));
  }

  @Test
  void consumerFailureQueryBuilderMakesAndCopies() {
    var value = ConsumerFailureQueryBuilder.builder().ids(IDS).consumers(CONSUMERS).options(OPTIONS).build();
    assertStream(ConsumerFailureQueryBuilder.stream(value), "ids", IDS, "consumers", CONSUMERS, "options", OPTIONS);
    assertEquals(value, ConsumerFailureQueryBuilder.ConsumerFailureQuery(IDS, CONSUMERS, OPTIONS));
    assertEquals(value, ConsumerFailureQueryBuilder.builder(value).build());
    assertEquals(value, ConsumerFailureQueryBuilder.from(value).with(b -> {}));
    // withIds replaces the whole list: List.of("m-3") takes the place of both ids, while consumers
    // and options stay as they were.
    assertEquals(new ConsumerFailureQuery(List.of("m-3"), CONSUMERS, OPTIONS),
      ConsumerFailureQueryBuilder.from(value).withIds(List.of("m-3")));
  }

  @Test
  void consumerTransactionRecordBuilderMakesAndCopies() {
    // On this record the message id sits in a component named id, while the keys name the same
    // value messageId.
    var value = ConsumerTransactionRecordBuilder.builder().id("m-1").consumer("billing").baseRecord(BASE).build();
    assertStream(ConsumerTransactionRecordBuilder.stream(value), "id", "m-1", "consumer", "billing", "baseRecord", BASE);
    assertEquals(value, ConsumerTransactionRecordBuilder.ConsumerTransactionRecord("m-1", "billing", BASE));
    assertEquals(value, ConsumerTransactionRecordBuilder.builder(value).build());
    assertEquals(value, ConsumerTransactionRecordBuilder.from(value).with(b -> {}));
    assertEquals(new ConsumerTransactionRecord("m-2", "billing", BASE),
      ConsumerTransactionRecordBuilder.from(value).withId("m-2"));
  }

  @Test
  void consumerTransactionKeyBuilderMakesAndCopies() {
    var value = ConsumerTransactionKeyBuilder.builder().messageId("m-1").consumer("billing").build();
    assertStream(ConsumerTransactionKeyBuilder.stream(value), "messageId", "m-1", "consumer", "billing");
    assertEquals(value, ConsumerTransactionKeyBuilder.ConsumerTransactionKey("m-1", "billing"));
    assertEquals(value, ConsumerTransactionKeyBuilder.builder(value).build());
    assertEquals(value, ConsumerTransactionKeyBuilder.from(value).with(b -> {}));
    // Changing consumer to "shipping" keeps messageId "m-1", so the copy names a different message
    // and consumer pair.
    assertEquals(new ConsumerTransactionKey("m-1", "shipping"),
      ConsumerTransactionKeyBuilder.from(value).withConsumer("shipping"));
  }

  @Test
  void consumerTransactionQueryBuilderMakesAndCopies() {
    var value = ConsumerTransactionQueryBuilder.builder().ids(IDS).consumers(CONSUMERS).options(OPTIONS).build();
    assertStream(ConsumerTransactionQueryBuilder.stream(value), "ids", IDS, "consumers", CONSUMERS, "options", OPTIONS);
    assertEquals(value, ConsumerTransactionQueryBuilder.ConsumerTransactionQuery(IDS, CONSUMERS, OPTIONS));
    assertEquals(value, ConsumerTransactionQueryBuilder.builder(value).build());
    assertEquals(value, ConsumerTransactionQueryBuilder.from(value).with(b -> {}));
    // withConsumers must leave ids untouched, so the expected record keeps IDS.
    assertEquals(new ConsumerTransactionQuery(IDS, List.of("shipping"), OPTIONS),
      ConsumerTransactionQueryBuilder.from(value).withConsumers(List.of("shipping")));
  }
}
