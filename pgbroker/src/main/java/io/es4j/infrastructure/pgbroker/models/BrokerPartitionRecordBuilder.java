/*
 * Builds BrokerPartitionRecord values, either from scratch or seeded from an existing record.
 * builder() starts with all four fields null, while builder(from) and With.with() fill them from a
 * record's accessors. Each setter changes this builder and returns it, and build() passes the
 * current values to the record constructor. The With interface needs only four getters and derives
 * new records with one field replaced; from(record) wraps a record as a With. stream(record)
 * exposes the four fields as name and value pairs.
 */
package io.es4j.infrastructure.pgbroker.models;

import io.es4j.sql.models.BaseRecord;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Consumer;
import java.util.stream.Stream;

public class BrokerPartitionRecordBuilder {
  private String partitionId;
  private String deploymentId;
  private Boolean locked;
  private BaseRecord baseRecord;

  /**
   * Leaves every field null; only builder() calls it.
   */
  private BrokerPartitionRecordBuilder() {
  }

  /**
   * Shared by builder(from) and With.with() to set all four fields in one step.
   */
  private BrokerPartitionRecordBuilder(String partitionId, String deploymentId, Boolean locked, BaseRecord baseRecord) {
    this.partitionId = partitionId;
    this.deploymentId = deploymentId;
    this.locked = locked;
    this.baseRecord = baseRecord;
  }

  /**
   * Factory that bypasses the builder and hands its arguments, in the same order, straight to the
   * record constructor.
   */
  public static BrokerPartitionRecord BrokerPartitionRecord(String partitionId, String deploymentId, Boolean locked,
                                                            BaseRecord baseRecord) {
    return new BrokerPartitionRecord(partitionId, deploymentId, locked, baseRecord);
  }

  public static BrokerPartitionRecordBuilder builder() {
    return new BrokerPartitionRecordBuilder();
  }

  public static BrokerPartitionRecordBuilder builder(BrokerPartitionRecord from) {
    return new BrokerPartitionRecordBuilder(from.partitionId(), from.deploymentId(), from.locked(),
      from.baseRecord());
  }

  public static With from(BrokerPartitionRecord from) {
    return new _FromWith(from);
  }

  /**
   * Entries keep field declaration order, and a null field becomes a null value; a null record
   * throws NullPointerException on the first accessor call.
   */
  public static Stream<Map.Entry<String, Object>> stream(BrokerPartitionRecord record) {
    return Stream.of(new AbstractMap.SimpleImmutableEntry<>("partitionId", record.partitionId()),
      new AbstractMap.SimpleImmutableEntry<>("deploymentId", record.deploymentId()),
      new AbstractMap.SimpleImmutableEntry<>("locked", record.locked()),
      new AbstractMap.SimpleImmutableEntry<>("baseRecord", record.baseRecord()));
  }

  /**
   * The builder is not reset, so a later build() returns another record holding whatever the
   * fields are then.
   */
  public BrokerPartitionRecord build() {
    return new BrokerPartitionRecord(partitionId, deploymentId, locked, baseRecord);
  }

  @Override
  public String toString() {
    return "BrokerPartitionRecordBuilder[partitionId=" + partitionId + ", deploymentId=" + deploymentId
      + ", locked=" + locked + ", baseRecord=" + baseRecord + "]";
  }

  /**
   * Hash and equality use the builder's pending field values, so any setter call changes the hash.
   */
  @Override
  public int hashCode() {
    return Objects.hash(partitionId, deploymentId, locked, baseRecord);
  }

  @Override
  public boolean equals(Object o) {
    return this == o || o instanceof BrokerPartitionRecordBuilder r && (Objects.equals(partitionId, r.partitionId)
      && Objects.equals(deploymentId, r.deploymentId) && Objects.equals(locked, r.locked)
      && Objects.equals(baseRecord, r.baseRecord));
  }

  /**
   * Setters chain, e.g. builder().partitionId("p1").locked(true).build() gives a record whose
   * deploymentId and baseRecord are null.
   */
  public BrokerPartitionRecordBuilder partitionId(String partitionId) {
    this.partitionId = partitionId;
    return this;
  }

  public String partitionId() {
    return partitionId;
  }

  public BrokerPartitionRecordBuilder deploymentId(String deploymentId) {
    this.deploymentId = deploymentId;
    return this;
  }

  public String deploymentId() {
    return deploymentId;
  }

  public BrokerPartitionRecordBuilder locked(Boolean locked) {
    this.locked = locked;
    return this;
  }

  public Boolean locked() {
    return locked;
  }

  public BrokerPartitionRecordBuilder baseRecord(BaseRecord baseRecord) {
    this.baseRecord = baseRecord;
    return this;
  }

  public BaseRecord baseRecord() {
    return baseRecord;
  }

  /**
   * Any type supplying these four getters gains the derived methods below; _FromWith adapts a
   * record to it.
   */
  public interface With {
    String partitionId();

    String deploymentId();

    Boolean locked();

    BaseRecord baseRecord();

    default BrokerPartitionRecordBuilder with() {
      return new BrokerPartitionRecordBuilder(partitionId(), deploymentId(), locked(), baseRecord());
    }

    /**
     * Seeds a new builder from the getters, lets the consumer adjust it, then builds; setters
     * change only the builder's fields.
     */
    default BrokerPartitionRecord with(Consumer<BrokerPartitionRecordBuilder> consumer) {
      BrokerPartitionRecordBuilder builder = with();
      consumer.accept(builder);
      return builder.build();
    }

    /**
     * Replaces one field and reads the other three from the getters, e.g. withLocked(false) on p1,
     * d1, true gives p1, d1, false.
     */
    default BrokerPartitionRecord withPartitionId(String partitionId) {
      return new BrokerPartitionRecord(partitionId, deploymentId(), locked(), baseRecord());
    }

    default BrokerPartitionRecord withDeploymentId(String deploymentId) {
      return new BrokerPartitionRecord(partitionId(), deploymentId, locked(), baseRecord());
    }

    default BrokerPartitionRecord withLocked(Boolean locked) {
      return new BrokerPartitionRecord(partitionId(), deploymentId(), locked, baseRecord());
    }

    default BrokerPartitionRecord withBaseRecord(BaseRecord baseRecord) {
      return new BrokerPartitionRecord(partitionId(), deploymentId(), locked(), baseRecord);
    }
  }

  // Exposes an existing record through the With interface
  private static final class _FromWith implements With {
    /**
     * Each getter delegates to this record, so the wrapper stores no values of its own.
     */
    private final BrokerPartitionRecord from;

    private _FromWith(BrokerPartitionRecord from) {
      this.from = from;
    }

    @Override
    public String partitionId() {
      return from.partitionId();
    }

    @Override
    public String deploymentId() {
      return from.deploymentId();
    }

    @Override
    public Boolean locked() {
      return from.locked();
    }

    @Override
    public BaseRecord baseRecord() {
      return from.baseRecord();
    }
  }
}
