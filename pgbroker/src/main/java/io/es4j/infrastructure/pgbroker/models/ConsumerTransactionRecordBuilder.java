package io.es4j.infrastructure.pgbroker.models;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Consumer;
import java.util.stream.Stream;

/**
 * Builder for record  class ConsumerTransactionRecord
 */
public class ConsumerTransactionRecordBuilder {
  /**
   * Fields start null and nothing here checks them, so build() passes whatever was set, nulls
   * included, to the record constructor.
   */
  private String id;
  private String consumer;
  private io.es4j.sql.models.BaseRecord baseRecord;

  /**
   * Default constructor
   */
  private ConsumerTransactionRecordBuilder() {
  }

  /**
   * Constructor using all fields
   * @param id
   * @param consumer
   * @param baseRecord
   */
  private ConsumerTransactionRecordBuilder(String id, String consumer, io.es4j.sql.models.BaseRecord baseRecord) {
    this.id = id;
    this.consumer = consumer;
    this.baseRecord = baseRecord;
  }

  /**
   * Construct new instance of ConsumerTransactionRecord
   * @param id
   * @param consumer
   * @param baseRecord
   * @return a new ConsumerTransactionRecord  instance
   */
  public static io.es4j.infrastructure.pgbroker.models.ConsumerTransactionRecord ConsumerTransactionRecord(String id,
                                                                                                           String consumer,
                                                                                                           io.es4j.sql.models.BaseRecord baseRecord) {
    // Same as calling the record constructor directly. The arguments go in the order id, consumer,
    // baseRecord.
    return new io.es4j.infrastructure.pgbroker.models.ConsumerTransactionRecord(id, consumer, baseRecord);
  }

    /**
  * Default constructor of the mutable builder class.
  * Same as calling the default constructor.
  * @return a new empty builder
  **/
  public static ConsumerTransactionRecordBuilder builder() {
    return new ConsumerTransactionRecordBuilder();
  }

  /**
  * Builder constructor using all fields
  * @param from
  * @return a new ConsumerTransactionRecordBuilder builder instance
  */
  public static ConsumerTransactionRecordBuilder builder(ConsumerTransactionRecord from) {
    // Copies the three component references, not the objects behind them, so baseRecord is shared
    // with the source record.
    return new ConsumerTransactionRecordBuilder(from.id(), from.consumer(), from.baseRecord());
  }

  /**
   * With methods based on the canonical constructor
   * @return builder that can produce a new record based off an existing one
   */
  public static With from(ConsumerTransactionRecord from) {
      // The returned view reads each value from the given record whenever it is asked. Nothing is
      // copied until a with method runs.
      return new _FromWith(from);
  }

  /**
  * Returns a {@code Stream} of all fields
  * @param record
  * @return {@code Stream} of all of the entity fields
  **/
  public static Stream<Map.Entry<String, Object>> stream(ConsumerTransactionRecord record) {
    // Entries come in component order. Values may be null, which SimpleImmutableEntry accepts. A
    // null record throws NullPointerException on the first accessor call.
    return Stream.of(
                                new AbstractMap.SimpleImmutableEntry<>("id", record.id()),
                                new AbstractMap.SimpleImmutableEntry<>("consumer", record.consumer()),
                                new AbstractMap.SimpleImmutableEntry<>("baseRecord", record.baseRecord())
    );
  }

    /**
  * Create a new record instance from the builder
  * @return a new ConsumerTransactionRecord  instance
  */
  public io.es4j.infrastructure.pgbroker.models.ConsumerTransactionRecord build() {
    // Each call makes a new record from the current field values. One builder can build several
    // records, and later setter calls do not change records already built.
    return new io.es4j.infrastructure.pgbroker.models.ConsumerTransactionRecord(id, consumer, baseRecord);
  }

  @Override
  public String toString() {
   return "ConsumerTransactionRecordBuilder[" +
                "id=" + id + ", " +
                "consumer=" + consumer + ", " +
                "baseRecord=" + baseRecord + 
                "]";
  }

  @Override
  public int hashCode() {
    // The hash depends on mutable fields and changes after any setter. Do not modify a builder
    // while it sits in a hash-based collection.
    return Objects.hash(id, consumer, baseRecord);
  }

  @Override
  public boolean equals(Object o) {
    // Equal only to another builder of this class with equal fields, never to a
    // ConsumerTransactionRecord holding the same values.
    return this == o ||
             o instanceof ConsumerTransactionRecordBuilder r
               && Objects.equals(id, r.id)
               && Objects.equals(consumer, r.consumer)
               && Objects.equals(baseRecord, r.baseRecord);
}
  /**
   * Setters overwrite the previous value without checks and return this for chaining.
   */
  public ConsumerTransactionRecordBuilder id(String id) {
    this.id = id;
    return this;
  }

  public String id() {
    return this.id;
  }
  public ConsumerTransactionRecordBuilder consumer(String consumer) {
    this.consumer = consumer;
    return this;
  }

  public String consumer() {
    return this.consumer;
  }
  public ConsumerTransactionRecordBuilder baseRecord(io.es4j.sql.models.BaseRecord baseRecord) {
    this.baseRecord = baseRecord;
    return this;
  }

  public io.es4j.sql.models.BaseRecord baseRecord() {
    return this.baseRecord;
  }


  /**
   * Interface used to create a new builder instance populated with the data of an existing one
   * Defaults method with return the same data
   */
  public interface With {
    String id();
    String consumer();
    io.es4j.sql.models.BaseRecord baseRecord();

    /**
     * Starts a fresh builder from the current values. Changes to it never touch the source.
     */
    default ConsumerTransactionRecordBuilder with() {
      return new ConsumerTransactionRecordBuilder(id(), consumer(), baseRecord());
    }

    /**
     * The consumer edits the builder in place before build() runs. Any field it leaves alone keeps
     * the source value.
     */
    default ConsumerTransactionRecord with(Consumer<ConsumerTransactionRecordBuilder> consumer) {
      var builder = with();
      consumer.accept(builder);
      return builder.build();
    }

    /**
     * Each withX replaces one component and builds the record directly, without a builder.
     */
    default ConsumerTransactionRecord withId(String id) {
      return new ConsumerTransactionRecord(id, consumer(), baseRecord());
    }
    default ConsumerTransactionRecord withConsumer(String consumer) {
      return new ConsumerTransactionRecord(id(), consumer, baseRecord());
    }
    default ConsumerTransactionRecord withBaseRecord(io.es4j.sql.models.BaseRecord baseRecord) {
      return new ConsumerTransactionRecord(id(), consumer(), baseRecord);
    }
  }

  /**
   * Internal implementation of the with-fields interface
   */
  private static final class _FromWith implements With {
    /**
     * Holds the source record itself, not a copy.
     */
    private final io.es4j.infrastructure.pgbroker.models.ConsumerTransactionRecord from;

    private _FromWith(ConsumerTransactionRecord from) {
      this.from = from;
    }

    @Override
    public String id() {
      return from.id();
    }
    
    @Override
    public String consumer() {
      return from.consumer();
    }
    
    @Override
    public io.es4j.sql.models.BaseRecord baseRecord() {
      return from.baseRecord();
    }
  }


}
