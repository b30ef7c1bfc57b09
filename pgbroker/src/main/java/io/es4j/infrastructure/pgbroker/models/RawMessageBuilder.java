/*
 * Builds and derives instances of RawMessage, a non-generic record whose payload is a Vert.x
 * JsonObject and which carries twelve components: id, scheduled and expiration instants, priority,
 * state, address, payload, tenant, sequence number, partition id and key, and schema version.
 * There are three ways in: builder() starts from all-null fields, builder(from) copies an existing
 * message's accessor values into a mutable builder, and from(...) wraps a message in a With view
 * whose defaults either open a preloaded builder or return a copy with one component replaced.
 * Each of these ends in the RawMessage constructor with the twelve values in the same order. A new
 * component therefore has to be threaded through every constructor call, the stream, equals,
 * hashCode and toString.
 */
package io.es4j.infrastructure.pgbroker.models;

import io.vertx.core.json.JsonObject;

import java.time.Instant;
import java.util.AbstractMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Consumer;
import java.util.stream.Stream;

@SuppressWarnings("ClassCanBeRecord")
public class RawMessageBuilder {
  /**
   * Builder state, all nullable wrapper types, so unset priority, sequence and schema version
   * reach RawMessage as null rather than 0. No setter checks its value or relates it to another
   * field, e.g. partitionId and partitionKey are stored independently.
   */
  private String messageId;
  private Instant scheduled;
  private Instant expiration;
  private Integer priority;
  private MessageState messageState;
  private String messageAddress;
  private JsonObject payload;
  private String tenant;
  private Long messageSequence;
  private String partitionId;
  private String partitionKey;
  private Integer schemaVersion;

  /**
   * Empty start used by builder(); every field keeps its null default until set.
   */
  private RawMessageBuilder() {
    super();
  }

  /**
   * Private preloading constructor taking the twelve values in record order, used by builder(from)
   * and With.with().
   */
  private RawMessageBuilder(
    String messageId,
    Instant scheduled,
    Instant expiration,
    Integer priority,
    MessageState messageState,
    String messageAddress,
    JsonObject payload,
    String tenant,
    Long messageSequence,
    String partitionId,
    String partitionKey,
    Integer schemaVersion
  ) {

    this.messageId = messageId;
    this.scheduled = scheduled;
    this.expiration = expiration;
    this.priority = priority;
    this.messageState = messageState;
    this.messageAddress = messageAddress;
    this.payload = payload;
    this.tenant = tenant;
    this.messageSequence = messageSequence;
    this.partitionId = partitionId;
    this.partitionKey = partitionKey;
    this.schemaVersion = schemaVersion;
  }

  /**
   * Positional factory forwarding its twelve arguments unchanged to the RawMessage constructor.
   * Swapping two same-typed arguments, such as partitionId and partitionKey or messageId and
   * tenant, compiles but builds the wrong message, so callers must follow the parameter order.
   */
  public static RawMessage RawMessage(
    String messageId,
    Instant scheduled,
    Instant expiration,
    Integer priority,
    MessageState messageState,
    String messageAddress,
    JsonObject payload,
    String tenant,
    Long messageSequence,
    String partitionId,
    String partitionKey,
    Integer schemaVersion
  ) {
    return new RawMessage(messageId, scheduled, expiration, priority, messageState, messageAddress, payload, tenant, messageSequence, partitionId, partitionKey, schemaVersion);
  }

  public static RawMessageBuilder builder() {
    return new RawMessageBuilder();
  }

  /**
   * Reads each of the twelve accessors of from into a new builder, so a later build() reproduces
   * the message unless a setter changes something. The builder holds whatever JsonObject reference
   * payload() returns, so changes made to that object are seen through both. A null from throws
   * NullPointerException.
   */
  public static RawMessageBuilder builder(RawMessage from) {
    return new RawMessageBuilder(
      from.messageId(),
      from.scheduled(),
      from.expiration(),
      from.priority(),
      from.messageState(),
      from.messageAddress(),
      from.payload(),
      from.tenant(),
      from.messageSequence(),
      from.partitionId(),
      from.partitionKey(),
      from.schemaVersion());
  }

  /**
   * Returns a _FromWith view over the message; its accessors read from the message on each call.
   */
  public static With from(RawMessage from) {
    return new _FromWith(from);
  }

  /**
   * Produces twelve name/value entries in declaration order, from messageId to schemaVersion. Null
   * components still appear because SimpleImmutableEntry allows null values, so a consumer
   * collecting with Collectors.toMap would fail on any unset field.
   */
  public static Stream<Map.Entry<String, Object>> stream(RawMessage record) {
    return Stream.of(
      new AbstractMap.SimpleImmutableEntry<>("messageId", record.messageId()),
      new AbstractMap.SimpleImmutableEntry<>("scheduled", record.scheduled()),
      new AbstractMap.SimpleImmutableEntry<>("expiration", record.expiration()),
      new AbstractMap.SimpleImmutableEntry<>("priority", record.priority()),
      new AbstractMap.SimpleImmutableEntry<>("messageState", record.messageState()),
      new AbstractMap.SimpleImmutableEntry<>("messageAddress", record.messageAddress()),
      new AbstractMap.SimpleImmutableEntry<>("payload", record.payload()),
      new AbstractMap.SimpleImmutableEntry<>("tenant", record.tenant()),
      new AbstractMap.SimpleImmutableEntry<>("messageSequence", record.messageSequence()),
      new AbstractMap.SimpleImmutableEntry<>("partitionId", record.partitionId()),
      new AbstractMap.SimpleImmutableEntry<>("partitionKey", record.partitionKey()),
      new AbstractMap.SimpleImmutableEntry<>("schemaVersion", record.schemaVersion()));
  }

  /**
   * Passes the current twelve values to RawMessage; the builder can be reused afterwards and later
   * setter calls do not affect a message already built.
   */
  public RawMessage build() {
    return new RawMessage(messageId, scheduled, expiration, priority, messageState, messageAddress, payload, tenant, messageSequence, partitionId, partitionKey, schemaVersion);
  }

  /**
   * Includes the payload through JsonObject's own toString, so the whole JSON body appears in the
   * text.
   */
  public String toString() {
    return "RawMessageBuilder" + "[messageId=" + messageId + ", scheduled=" + scheduled + ", expiration=" + expiration + ", priority=" + priority + ", messageState=" + messageState + ", messageAddress=" + messageAddress + ", payload=" + payload + ", tenant=" + tenant + ", messageSequence=" + messageSequence + ", partitionId=" + partitionId + ", partitionKey=" + partitionKey + ", schemaVersion=" + schemaVersion + "]";
  }

  /**
   * Follows the current field values, including the payload's own hash, so any setter call or
   * change inside the payload JsonObject changes the result.
   */
  public int hashCode() {
    return Objects.hash(messageId, scheduled, expiration, priority, messageState, messageAddress, payload, tenant, messageSequence, partitionId, partitionKey, schemaVersion);
  }

  /**
   * Compares all twelve fields with Objects.equals; payloads are compared through
   * JsonObject.equals rather than by identity.
   */
  public boolean equals(Object o) {
    return this == o || (o instanceof RawMessageBuilder r && (Objects.equals(messageId, r.messageId) && Objects.equals(scheduled, r.scheduled) && Objects.equals(expiration, r.expiration) && Objects.equals(priority, r.priority) && Objects.equals(messageState, r.messageState) && Objects.equals(messageAddress, r.messageAddress) && Objects.equals(payload, r.payload) && Objects.equals(tenant, r.tenant) && Objects.equals(messageSequence, r.messageSequence) && Objects.equals(partitionId, r.partitionId) && Objects.equals(partitionKey, r.partitionKey) && Objects.equals(schemaVersion, r.schemaVersion)));
  }

  public RawMessageBuilder messageId(String messageId) {
    this.messageId = messageId;
    return this;
  }

  public String messageId() {
    return messageId;
  }

  public RawMessageBuilder scheduled(Instant scheduled) {
    this.scheduled = scheduled;
    return this;
  }

  public Instant scheduled() {
    return scheduled;
  }

  public RawMessageBuilder expiration(Instant expiration) {
    this.expiration = expiration;
    return this;
  }

  public Instant expiration() {
    return expiration;
  }

  public RawMessageBuilder priority(Integer priority) {
    this.priority = priority;
    return this;
  }

  public Integer priority() {
    return priority;
  }

  /**
   * Stores the state as given; no transition rule between states is applied here.
   */
  public RawMessageBuilder messageState(MessageState messageState) {
    this.messageState = messageState;
    return this;
  }

  public MessageState messageState() {
    return messageState;
  }

  public RawMessageBuilder messageAddress(String messageAddress) {
    this.messageAddress = messageAddress;
    return this;
  }

  public String messageAddress() {
    return messageAddress;
  }

  public RawMessageBuilder payload(JsonObject payload) {
    this.payload = payload;
    return this;
  }

  public JsonObject payload() {
    return payload;
  }

  public RawMessageBuilder tenant(String tenant) {
    this.tenant = tenant;
    return this;
  }

  public String tenant() {
    return tenant;
  }

  /**
   * Accepts any Long including null and negatives; nothing here assigns or increments sequence
   * numbers.
   */
  public RawMessageBuilder messageSequence(Long messageSequence) {
    this.messageSequence = messageSequence;
    return this;
  }

  public Long messageSequence() {
    return messageSequence;
  }

  public RawMessageBuilder partitionId(String partitionId) {
    this.partitionId = partitionId;
    return this;
  }

  public String partitionId() {
    return partitionId;
  }

  /**
   * Stored alone; nothing derives the partition id from the key or checks that the two agree.
   */
  public RawMessageBuilder partitionKey(String partitionKey) {
    this.partitionKey = partitionKey;
    return this;
  }

  public String partitionKey() {
    return partitionKey;
  }

  public RawMessageBuilder schemaVersion(Integer schemaVersion) {
    this.schemaVersion = schemaVersion;
    return this;
  }

  public Integer schemaVersion() {
    return schemaVersion;
  }

  /**
   * Read-only view over the twelve components. An implementer provides the accessors and inherits
   * a preloaded builder plus one single-field copy method per component.
   */
  public interface With {
     String messageId();

     Instant scheduled();

     Instant expiration();

     Integer priority();

     MessageState messageState();

     String messageAddress();

     JsonObject payload();

     String tenant();

     Long messageSequence();

     String partitionId();

     String partitionKey();

     Integer schemaVersion();

    /**
     * Opens a new builder filled from this view's accessors, so changes to the builder never reach
     * the source.
     */
    default RawMessageBuilder with() {
      return new RawMessageBuilder(this.messageId(), this.scheduled(), this.expiration(), this.priority(), this.messageState(), this.messageAddress(), this.payload(), this.tenant(), this.messageSequence(), this.partitionId(), this.partitionKey(), this.schemaVersion());
    }

    /**
     * Seeds a builder, hands it to the consumer to mutate in place, then builds. For example,
     * m.with(b -> b.tenant("t2").priority(1)) changes only tenant and priority and keeps the other
     * ten values. A consumer exception propagates and no message is built.
     */
    default RawMessage with(Consumer<RawMessageBuilder> consumer) {
      RawMessageBuilder builder = this.with();
      consumer.accept(builder);
      return builder.build();
    }

    /**
     * Each withX replaces one component and copies the other eleven from the accessors, returning
     * a new RawMessage.
     */
    default RawMessage withMessageId(String messageId) {
      return new RawMessage(messageId, this.scheduled(), this.expiration(), this.priority(), this.messageState(), this.messageAddress(), this.payload(), this.tenant(), this.messageSequence(), this.partitionId(), this.partitionKey(), this.schemaVersion());
    }

    default RawMessage withScheduled(Instant scheduled) {
      return new RawMessage(this.messageId(), scheduled, this.expiration(), this.priority(), this.messageState(), this.messageAddress(), this.payload(), this.tenant(), this.messageSequence(), this.partitionId(), this.partitionKey(), this.schemaVersion());
    }

    default RawMessage withExpiration(Instant expiration) {
      return new RawMessage(this.messageId(), this.scheduled(), expiration, this.priority(), this.messageState(), this.messageAddress(), this.payload(), this.tenant(), this.messageSequence(), this.partitionId(), this.partitionKey(), this.schemaVersion());
    }

    default RawMessage withPriority(Integer priority) {
      return new RawMessage(this.messageId(), this.scheduled(), this.expiration(), priority, this.messageState(), this.messageAddress(), this.payload(), this.tenant(), this.messageSequence(), this.partitionId(), this.partitionKey(), this.schemaVersion());
    }

    /**
     * For example, withMessageState(s) on a message returns a copy differing only in state. The
     * sequence number, partition fields and payload reference stay as they were.
     */
    default RawMessage withMessageState(MessageState messageState) {
      return new RawMessage(this.messageId(), this.scheduled(), this.expiration(), this.priority(), messageState, this.messageAddress(), this.payload(), this.tenant(), this.messageSequence(), this.partitionId(), this.partitionKey(), this.schemaVersion());
    }

    default RawMessage withMessageAddress(String messageAddress) {
      return new RawMessage(this.messageId(), this.scheduled(), this.expiration(), this.priority(), this.messageState(), messageAddress, this.payload(), this.tenant(), this.messageSequence(), this.partitionId(), this.partitionKey(), this.schemaVersion());
    }

    default RawMessage withPayload(JsonObject payload) {
      return new RawMessage(this.messageId(), this.scheduled(), this.expiration(), this.priority(), this.messageState(), this.messageAddress(), payload, this.tenant(), this.messageSequence(), this.partitionId(), this.partitionKey(), this.schemaVersion());
    }

    default RawMessage withTenant(String tenant) {
      return new RawMessage(this.messageId(), this.scheduled(), this.expiration(), this.priority(), this.messageState(), this.messageAddress(), this.payload(), tenant, this.messageSequence(), this.partitionId(), this.partitionKey(), this.schemaVersion());
    }

    /**
     * Replaces only the sequence number; a null argument gives a message whose messageSequence()
     * is null.
     */
    default RawMessage withMessageSequence(Long messageSequence) {
      return new RawMessage(this.messageId(), this.scheduled(), this.expiration(), this.priority(), this.messageState(), this.messageAddress(), this.payload(), this.tenant(), messageSequence, this.partitionId(), this.partitionKey(), this.schemaVersion());
    }

    default RawMessage withPartitionId(String partitionId) {
      return new RawMessage(this.messageId(), this.scheduled(), this.expiration(), this.priority(), this.messageState(), this.messageAddress(), this.payload(), this.tenant(), this.messageSequence(), partitionId, this.partitionKey(), this.schemaVersion());
    }

    default RawMessage withPartitionKey(String partitionKey) {
      return new RawMessage(this.messageId(), this.scheduled(), this.expiration(), this.priority(), this.messageState(), this.messageAddress(), this.payload(), this.tenant(), this.messageSequence(), this.partitionId(), partitionKey, this.schemaVersion());
    }

    default RawMessage withSchemaVersion(Integer schemaVersion) {
      return new RawMessage(this.messageId(), this.scheduled(), this.expiration(), this.priority(), this.messageState(), this.messageAddress(), this.payload(), this.tenant(), this.messageSequence(), this.partitionId(), this.partitionKey(), schemaVersion);
    }
  }

  /**
   * Adapter that implements With by delegating each of the twelve accessors to the wrapped
   * RawMessage, so from(...) can reuse the interface defaults.
   */
  private static final class _FromWith implements With {
    private final RawMessage from;

    private _FromWith(RawMessage from) {
      this.from = from;
    }

    @Override
    public String messageId() {
      return from.messageId();
    }

    @Override
    public Instant scheduled() {
      return from.scheduled();
    }

    @Override
    public Instant expiration() {
      return from.expiration();
    }

    @Override
    public Integer priority() {
      return from.priority();
    }

    @Override
    public MessageState messageState() {
      return from.messageState();
    }

    @Override
    public String messageAddress() {
      return from.messageAddress();
    }

    @Override
    public JsonObject payload() {
      return from.payload();
    }

    @Override
    public String tenant() {
      return from.tenant();
    }

    @Override
    public Long messageSequence() {
      return from.messageSequence();
    }

    @Override
    public String partitionId() {
      return from.partitionId();
    }

    @Override
    public String partitionKey() {
      return from.partitionKey();
    }

    @Override
    public Integer schemaVersion() {
      return from.schemaVersion();
    }
  }
}
