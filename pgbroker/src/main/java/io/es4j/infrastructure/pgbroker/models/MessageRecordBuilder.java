/*
 * Builds and copies MessageRecord values, which carry thirteen components in a fixed order from
 * messageId through baseRecord. Callers start from builder() with every field null, or from
 * builder(record) or from(record).with() with fields taken from an existing record, then chain
 * setters and call build(). The With interface offers the same copy path plus withX methods that
 * each return a new MessageRecord with one component replaced, reading the other twelve through
 * its own accessors. The static stream method flattens a record into named entries in that same
 * component order.
 */
package io.es4j.infrastructure.pgbroker.models;

import io.es4j.sql.models.BaseRecord;
import io.vertx.core.json.JsonObject;

import java.time.Instant;
import java.util.AbstractMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Consumer;
import java.util.stream.Stream;

public class MessageRecordBuilder {
  /**
   * Any type that supplies the thirteen accessors gets with(), with(consumer) and one withX per
   * component from these default methods; _FromWith supplies the accessors by reading them from a
   * record.
   */
  public interface With {

    String messageId();

    Instant scheduled();

    Instant expiration();

    Integer priority();

    MessageState messageState();

    String messageAddress();

    JsonObject payload();

    String verticleId();

    Long messageSequence();

    String partitionId();

    String partitionKey();

    Integer schemaVersion();

    BaseRecord baseRecord();

    /**
     * Returns a fresh, mutable builder seeded from the current accessor values; setting fields on
     * it replaces only the builder's references, not the source's, and nothing changes until
     * build() creates a record.
     */
    default MessageRecordBuilder with() {
      return new MessageRecordBuilder(this.messageId(), this.scheduled(), this.expiration(), this.priority(), this.messageState(), this.messageAddress(), this.payload(), this.verticleId(), this.messageSequence(), this.partitionId(), this.partitionKey(), this.schemaVersion(), this.baseRecord());
    }

    /**
     * Seeds a builder, lets the consumer change any subset of fields, then builds; for example
     * from(r).with(b -> b.priority(5).messageSequence(7L)) yields a record with priority 5 and
     * sequence 7 that matches r in the other eleven components.
     */
    default MessageRecord with(Consumer<MessageRecordBuilder> consumer) {
      var builder = this.with();
      consumer.accept(builder);
      return builder.build();
    }

    /**
     * Each withX puts the new value in its own constructor slot and this.X() in the other twelve;
     * the arguments are positional and some neighbours share a type (scheduled and expiration,
     * partitionId and partitionKey), so a swapped pair still compiles.
     */
    default MessageRecord withMessageId(String messageId) {
      return new MessageRecord(messageId, this.scheduled(), this.expiration(), this.priority(), this.messageState(), this.messageAddress(), this.payload(), this.verticleId(), this.messageSequence(), this.partitionId(), this.partitionKey(), this.schemaVersion(), this.baseRecord());
    }

    default MessageRecord withScheduled(Instant scheduled) {
      return new MessageRecord(this.messageId(), scheduled, this.expiration(), this.priority(), this.messageState(), this.messageAddress(), this.payload(), this.verticleId(), this.messageSequence(), this.partitionId(), this.partitionKey(), this.schemaVersion(), this.baseRecord());
    }

    default MessageRecord withExpiration(Instant expiration) {
      return new MessageRecord(this.messageId(), this.scheduled(), expiration, this.priority(), this.messageState(), this.messageAddress(), this.payload(), this.verticleId(), this.messageSequence(), this.partitionId(), this.partitionKey(), this.schemaVersion(), this.baseRecord());
    }

    default MessageRecord withPriority(Integer priority) {
      return new MessageRecord(this.messageId(), this.scheduled(), this.expiration(), priority, this.messageState(), this.messageAddress(), this.payload(), this.verticleId(), this.messageSequence(), this.partitionId(), this.partitionKey(), this.schemaVersion(), this.baseRecord());
    }

    default MessageRecord withMessageState(MessageState messageState) {
      return new MessageRecord(this.messageId(), this.scheduled(), this.expiration(), this.priority(), messageState, this.messageAddress(), this.payload(), this.verticleId(), this.messageSequence(), this.partitionId(), this.partitionKey(), this.schemaVersion(), this.baseRecord());
    }

    default MessageRecord withMessageAddress(String messageAddress) {
      return new MessageRecord(this.messageId(), this.scheduled(), this.expiration(), this.priority(), this.messageState(), messageAddress, this.payload(), this.verticleId(), this.messageSequence(), this.partitionId(), this.partitionKey(), this.schemaVersion(), this.baseRecord());
    }

    default MessageRecord withPayload(JsonObject payload) {
      return new MessageRecord(this.messageId(), this.scheduled(), this.expiration(), this.priority(), this.messageState(), this.messageAddress(), payload, this.verticleId(), this.messageSequence(), this.partitionId(), this.partitionKey(), this.schemaVersion(), this.baseRecord());
    }

    default MessageRecord withVerticleId(String verticleId) {
      return new MessageRecord(this.messageId(), this.scheduled(), this.expiration(), this.priority(), this.messageState(), this.messageAddress(), this.payload(), verticleId, this.messageSequence(), this.partitionId(), this.partitionKey(), this.schemaVersion(), this.baseRecord());
    }

    default MessageRecord withMessageSequence(Long messageSequence) {
      return new MessageRecord(this.messageId(), this.scheduled(), this.expiration(), this.priority(), this.messageState(), this.messageAddress(), this.payload(), this.verticleId(), messageSequence, this.partitionId(), this.partitionKey(), this.schemaVersion(), this.baseRecord());
    }

    default MessageRecord withPartitionId(String partitionId) {
      return new MessageRecord(this.messageId(), this.scheduled(), this.expiration(), this.priority(), this.messageState(), this.messageAddress(), this.payload(), this.verticleId(), this.messageSequence(), partitionId, this.partitionKey(), this.schemaVersion(), this.baseRecord());
    }

    default MessageRecord withPartitionKey(String partitionKey) {
      return new MessageRecord(this.messageId(), this.scheduled(), this.expiration(), this.priority(), this.messageState(), this.messageAddress(), this.payload(), this.verticleId(), this.messageSequence(), this.partitionId(), partitionKey, this.schemaVersion(), this.baseRecord());
    }

    default MessageRecord withSchemaVersion(Integer schemaVersion) {
      return new MessageRecord(this.messageId(), this.scheduled(), this.expiration(), this.priority(), this.messageState(), this.messageAddress(), this.payload(), this.verticleId(), this.messageSequence(), this.partitionId(), this.partitionKey(), schemaVersion, this.baseRecord());
    }

    default MessageRecord withBaseRecord(BaseRecord baseRecord) {
      return new MessageRecord(this.messageId(), this.scheduled(), this.expiration(), this.priority(), this.messageState(), this.messageAddress(), this.payload(), this.verticleId(), this.messageSequence(), this.partitionId(), this.partitionKey(), this.schemaVersion(), baseRecord);
    }

  }

  /**
   * Exposes an existing record through With; every accessor delegates to the wrapped record, so no
   * field is copied until a with method builds something.
   */
  private static final class _FromWith implements With {

    /**
     * The record being read from; set once in the constructor and never replaced.
     */
    private final MessageRecord from;

    private _FromWith(MessageRecord from) {
      this.from = from;
    }

    @Override
    public String messageId() {
      return this.from.messageId();
    }

    @Override
    public Instant scheduled() {
      return this.from.scheduled();
    }

    @Override
    public Instant expiration() {
      return this.from.expiration();
    }

    @Override
    public Integer priority() {
      return this.from.priority();
    }

    @Override
    public MessageState messageState() {
      return this.from.messageState();
    }

    @Override
    public String messageAddress() {
      return this.from.messageAddress();
    }

    @Override
    public JsonObject payload() {
      return this.from.payload();
    }

    @Override
    public String verticleId() {
      return this.from.verticleId();
    }

    @Override
    public Long messageSequence() {
      return this.from.messageSequence();
    }

    @Override
    public String partitionId() {
      return this.from.partitionId();
    }

    @Override
    public String partitionKey() {
      return this.from.partitionKey();
    }

    @Override
    public Integer schemaVersion() {
      return this.from.schemaVersion();
    }

    @Override
    public BaseRecord baseRecord() {
      return this.from.baseRecord();
    }

  }

  /**
   * Factory named after the record type, taking the thirteen components in constructor order; it
   * adds no checks and forwards them unchanged.
   */
  public static MessageRecord MessageRecord(String messageId, Instant scheduled, Instant expiration, Integer priority, MessageState messageState, String messageAddress, JsonObject payload, String verticleId, Long messageSequence, String partitionId, String partitionKey, Integer schemaVersion, BaseRecord baseRecord) {
    return new MessageRecord(
      messageId ,
      scheduled ,
      expiration ,
      priority ,
      messageState ,
      messageAddress ,
      payload ,
      verticleId ,
      messageSequence ,
      partitionId ,
      partitionKey ,
      schemaVersion ,
      baseRecord);
  }

  /**
   * Starts with every field null; any component not set before build() reaches the MessageRecord
   * constructor as null.
   */
  public static MessageRecordBuilder builder() {
    return new MessageRecordBuilder();
  }

  /**
   * Copies each component reference from an existing record; later setter calls replace the
   * builder's references and leave the source record's components in place.
   */
  public static MessageRecordBuilder builder(MessageRecord from) {
    return new MessageRecordBuilder(
      from.messageId(),
      from.scheduled(),
      from.expiration(),
      from.priority(),
      from.messageState(),
      from.messageAddress(),
      from.payload(),
      from.verticleId(),
      from.messageSequence(),
      from.partitionId(),
      from.partitionKey(),
      from.schemaVersion(),
      from.baseRecord());
  }

  /**
   * Wraps the record rather than copying it, so from(r).withPriority(3) reads the other twelve
   * components from r at the moment withPriority runs.
   */
  public static MessageRecordBuilder.With from(MessageRecord from) {
    return new MessageRecordBuilder._FromWith(from);
  }

  /**
   * Emits thirteen name and value pairs in component order; SimpleImmutableEntry accepts null
   * values, so an unset component shows up with a null value rather than being dropped, and
   * setValue on any entry throws UnsupportedOperationException.
   */
  public static Stream<Map.Entry<String, Object>> stream(MessageRecord record) {
    return Stream.of(new AbstractMap.SimpleImmutableEntry<>("messageId", record.messageId()),
      new AbstractMap.SimpleImmutableEntry<>("scheduled", record.scheduled()),
      new AbstractMap.SimpleImmutableEntry<>("expiration", record.expiration()),
      new AbstractMap.SimpleImmutableEntry<>("priority", record.priority()),
      new AbstractMap.SimpleImmutableEntry<>("messageState", record.messageState()),
      new AbstractMap.SimpleImmutableEntry<>("messageAddress", record.messageAddress()),
      new AbstractMap.SimpleImmutableEntry<>("payload", record.payload()),
      new AbstractMap.SimpleImmutableEntry<>("verticleId", record.verticleId()),
      new AbstractMap.SimpleImmutableEntry<>("messageSequence", record.messageSequence()),
      new AbstractMap.SimpleImmutableEntry<>("partitionId", record.partitionId()),
      new AbstractMap.SimpleImmutableEntry<>("partitionKey", record.partitionKey()),
      new AbstractMap.SimpleImmutableEntry<>("schemaVersion", record.schemaVersion()),
      new AbstractMap.SimpleImmutableEntry<>("baseRecord", record.baseRecord()));
  }

  /**
   * The builder fields mirror the record components one to one; each is mutable and may be null up
   * to build().
   */
  private String messageId;

  private Instant scheduled;

  private Instant expiration;

  private Integer priority;

  private MessageState messageState;

  private String messageAddress;

  private JsonObject payload;

  private String verticleId;

  private Long messageSequence;

  private String partitionId;

  private String partitionKey;

  private Integer schemaVersion;

  private BaseRecord baseRecord;

  /**
   * Backs builder(); all thirteen fields stay null.
   */
  private MessageRecordBuilder() {
    // NOOP
  }

  /**
   * Shared by builder(record) and With.with(); values are assigned by position, so callers must
   * keep the component order that MessageRecord uses.
   */
  private MessageRecordBuilder(String messageId, Instant scheduled, Instant expiration, Integer priority, MessageState messageState, String messageAddress, JsonObject payload, String verticleId, Long messageSequence, String partitionId, String partitionKey, Integer schemaVersion, BaseRecord baseRecord) {
    this.messageId = messageId;
    this.scheduled = scheduled;
    this.expiration = expiration;
    this.priority = priority;
    this.messageState = messageState;
    this.messageAddress = messageAddress;
    this.payload = payload;
    this.verticleId = verticleId;
    this.messageSequence = messageSequence;
    this.partitionId = partitionId;
    this.partitionKey = partitionKey;
    this.schemaVersion = schemaVersion;
    this.baseRecord = baseRecord;
  }

  /**
   * Can be called more than once; each call creates a new MessageRecord from the current field
   * values, so one builder can serve as a template for several records that differ in a single
   * field.
   */
  public MessageRecord build() {
    return new MessageRecord(
      this.messageId ,
      this.scheduled ,
      this.expiration ,
      this.priority ,
      this.messageState ,
      this.messageAddress ,
      this.payload ,
      this.verticleId ,
      this.messageSequence ,
      this.partitionId ,
      this.partitionKey ,
      this.schemaVersion ,
      this.baseRecord);
  }

  @Override()
  public String toString() {
    // Built by string concatenation, so a null field prints as the word null and the payload is
    // printed in full.
    return "MessageRecordBuilder[" +
      "messageId=" + messageId + ", " +
      "scheduled=" + scheduled + ", " +
      "expiration=" + expiration + ", " +
      "priority=" + priority + ", " +
      "messageState=" + messageState + ", " +
      "messageAddress=" + messageAddress + ", " +
      "payload=" + payload + ", " +
      "verticleId=" + verticleId + ", " +
      "messageSequence=" + messageSequence + ", " +
      "partitionId=" + partitionId + ", " +
      "partitionKey=" + partitionKey + ", " +
      "schemaVersion=" + schemaVersion + ", " +
      "baseRecord=" + baseRecord + ']';
  }

  /**
   * The hash covers all thirteen fields and changes whenever a setter runs; a builder put in a
   * hash-based collection and then modified is no longer found by lookup.
   */
  @Override()
  public int hashCode() {
    return Objects.hash(messageId, scheduled, expiration, priority, messageState, messageAddress, payload, verticleId, messageSequence, partitionId, partitionKey, schemaVersion, baseRecord);
  }

  /**
   * Two builders are equal when all thirteen fields match under Objects.equals, where null equals
   * null; an object of any other type, including a MessageRecord, never equals a builder.
   */
  @Override()
  public boolean equals(Object o) {
    return this == o || (o instanceof MessageRecordBuilder r && (Objects.equals(this.messageId, r.messageId) && Objects.equals(this.scheduled, r.scheduled) && Objects.equals(this.expiration, r.expiration) && Objects.equals(this.priority, r.priority) && Objects.equals(this.messageState, r.messageState) && Objects.equals(this.messageAddress, r.messageAddress) && Objects.equals(this.payload, r.payload) && Objects.equals(this.verticleId, r.verticleId) && Objects.equals(this.messageSequence, r.messageSequence) && Objects.equals(this.partitionId, r.partitionId) && Objects.equals(this.partitionKey, r.partitionKey) && Objects.equals(this.schemaVersion, r.schemaVersion) && Objects.equals(this.baseRecord, r.baseRecord)));
  }

  /**
   * Setters return this for chaining and accept null, which clears a value set earlier.
   */
  public MessageRecordBuilder messageId(String messageId) {
    this.messageId = messageId;
    return this;
  }

  /**
   * Accessors return the current field as it stands, so the builder reads with the same accessor
   * names as the record.
   */
  public String messageId() {
    return this.messageId;
  }

  public MessageRecordBuilder scheduled(Instant scheduled) {
    this.scheduled = scheduled;
    return this;
  }

  public Instant scheduled() {
    return this.scheduled;
  }

  public MessageRecordBuilder expiration(Instant expiration) {
    this.expiration = expiration;
    return this;
  }

  public Instant expiration() {
    return this.expiration;
  }

  public MessageRecordBuilder priority(Integer priority) {
    this.priority = priority;
    return this;
  }

  public Integer priority() {
    return this.priority;
  }

  public MessageRecordBuilder messageState(MessageState messageState) {
    this.messageState = messageState;
    return this;
  }

  public MessageState messageState() {
    return this.messageState;
  }

  public MessageRecordBuilder messageAddress(String messageAddress) {
    this.messageAddress = messageAddress;
    return this;
  }

  public String messageAddress() {
    return this.messageAddress;
  }

  public MessageRecordBuilder payload(JsonObject payload) {
    this.payload = payload;
    return this;
  }

  public JsonObject payload() {
    return this.payload;
  }

  public MessageRecordBuilder verticleId(String verticleId) {
    this.verticleId = verticleId;
    return this;
  }

  public String verticleId() {
    return this.verticleId;
  }

  public MessageRecordBuilder messageSequence(Long messageSequence) {
    this.messageSequence = messageSequence;
    return this;
  }

  public Long messageSequence() {
    return this.messageSequence;
  }

  public MessageRecordBuilder partitionId(String partitionId) {
    this.partitionId = partitionId;
    return this;
  }

  public String partitionId() {
    return this.partitionId;
  }

  public MessageRecordBuilder partitionKey(String partitionKey) {
    this.partitionKey = partitionKey;
    return this;
  }

  public String partitionKey() {
    return this.partitionKey;
  }

  public MessageRecordBuilder schemaVersion(Integer schemaVersion) {
    this.schemaVersion = schemaVersion;
    return this;
  }

  public Integer schemaVersion() {
    return this.schemaVersion;
  }

  public MessageRecordBuilder baseRecord(BaseRecord baseRecord) {
    this.baseRecord = baseRecord;
    return this;
  }

  public BaseRecord baseRecord() {
    return this.baseRecord;
  }

}
