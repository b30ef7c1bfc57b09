/*
 * Mutable builder and copy helpers for the nine-field MessageHeaders record. A caller either
 * starts empty with builder(), sets fields through the chained setters and calls build(), or
 * starts from an existing record with builder(from) or from(from). from returns a With view: its
 * default methods read the record through _FromWith and either make a new record with one field
 * replaced, or hand a prefilled builder to a Consumer and build the result. stream exposes the
 * record's fields as name/value pairs. No field is checked here, so any of them may be null.
 */
package io.es4j.infrastructure.pgbroker.models;

import java.time.Instant;
import java.util.AbstractMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Consumer;
import java.util.stream.Stream;

/**
 * Builder for record  class MessageHeaders
 */
public class MessageHeadersBuilder {
  /**
   * Builder state, one field per MessageHeaders component; each starts null, and build() passes
   * whatever is set, null included, straight to the record constructor.
   */
  private String messageId;
  private String tenant;
  private String partitionKey;
  private Instant scheduled;
  private Instant expiration;
  /**
   * Boxed Integer rather than int, so an unset priority stays null instead of defaulting to zero;
   * schemaVersion below is boxed the same way.
   */
  private Integer priority;
  private Integer schemaVersion;
  private String address;
  /**
   * Stored as the given reference; this class never copies the map, so the caller, the builder and
   * the built record share one map object.
   */
  private Map<String,Object> metadata;

  /**
   * Default constructor
   */
  private MessageHeadersBuilder() {
  }

  /**
   * Constructor using all fields
   * @param messageId
   * @param tenant
   * @param partitionKey
   * @param scheduled
   * @param expiration
   * @param priority
   * @param schemaVersion
   * @param address
   * @param metadata
   */
  private MessageHeadersBuilder(String messageId, String tenant, String partitionKey, Instant scheduled, Instant expiration, Integer priority, Integer schemaVersion, String address, Map<String,Object> metadata) {
    // Arguments are positional and must keep the record's component order used in build();
    // swapping scheduled and expiration, both Instant, would still compile.
    this.messageId = messageId;
    this.tenant = tenant;
    this.partitionKey = partitionKey;
    this.scheduled = scheduled;
    this.expiration = expiration;
    this.priority = priority;
    this.schemaVersion = schemaVersion;
    this.address = address;
    this.metadata = metadata;
  }

  /**
   * Construct new instance of MessageHeaders
   * @param messageId
   * @param tenant
   * @param partitionKey
   * @param scheduled
   * @param expiration
   * @param priority
   * @param schemaVersion
   * @param address
   * @param metadata
   * @return a new MessageHeaders  instance
   */
  public static io.es4j.infrastructure.pgbroker.models.MessageHeaders MessageHeaders(String messageId,
                                                                                      String tenant,
                                                                                      String partitionKey,
                                                                                      Instant scheduled,
                                                                                      Instant expiration,
                                                                                      Integer priority,
                                                                                      Integer schemaVersion,
                                                                                      String address,
                                                                                      Map<String,Object> metadata) {
    // Static factory named after the record, so with a static import a call reads like the record
    // constructor; it does not use a builder at all.
    return new io.es4j.infrastructure.pgbroker.models.MessageHeaders(messageId, tenant, partitionKey, scheduled, expiration, priority, schemaVersion, address, metadata);
  }

    /**
  * Default constructor of the mutable builder class.
  * Same as calling the default constructor.
  * @return a new empty builder
  **/
  public static MessageHeadersBuilder builder() {
    // Every field starts null; calling build() straight away yields a record with all nine
    // components null.
    return new MessageHeadersBuilder();
  }

  /**
  * Builder constructor using all fields
  * @param from
  * @return a new MessageHeadersBuilder builder instance
  */
  public static MessageHeadersBuilder builder(MessageHeaders from) {
    // Copies each component of the given record into a new builder, so later setter calls change
    // only the builder, not from; a null from throws NullPointerException at the first accessor
    // call.
    return new MessageHeadersBuilder(from.messageId(), from.tenant(), from.partitionKey(), from.scheduled(), from.expiration(), from.priority(), from.schemaVersion(), from.address(), from.metadata());
  }

  /**
   * With methods based on the canonical constructor
   * @return builder that can produce a new record based off an existing one
   */
  public static With from(MessageHeaders from) {
      // Wraps the record without copying it; each With accessor reads from it again on every call.
      return new _FromWith(from);
  }

  /**
  * Returns a {@code Stream} of all fields
  * @param record
  * @return {@code Stream} of all of the entity fields
  **/
  public static Stream<Map.Entry<String, Object>> stream(MessageHeaders record) {
    // Entries follow the record's component order; SimpleImmutableEntry accepts null values, so
    // unset headers appear as entries with a null value rather than being skipped.
    return Stream.of(
                                new AbstractMap.SimpleImmutableEntry<>("messageId", record.messageId()),
                                new AbstractMap.SimpleImmutableEntry<>("tenant", record.tenant()),
                                new AbstractMap.SimpleImmutableEntry<>("partitionKey", record.partitionKey()),
                                new AbstractMap.SimpleImmutableEntry<>("scheduled", record.scheduled()),
                                new AbstractMap.SimpleImmutableEntry<>("expiration", record.expiration()),
                                new AbstractMap.SimpleImmutableEntry<>("priority", record.priority()),
                                new AbstractMap.SimpleImmutableEntry<>("schemaVersion", record.schemaVersion()),
                                new AbstractMap.SimpleImmutableEntry<>("address", record.address()),
                                new AbstractMap.SimpleImmutableEntry<>("metadata", record.metadata())
    );
  }

    /**
  * Create a new record instance from the builder
  * @return a new MessageHeaders  instance
  */
  public MessageHeaders build() {
    // Each call creates a fresh record from the current field values, so one builder can produce
    // several records with fields changed between calls.
    return new MessageHeaders(messageId, tenant, partitionKey, scheduled, expiration, priority, schemaVersion, address, metadata);
  }

  @Override
  public String toString() {
   // Null fields print as the text null through string concatenation.
   return "MessageHeadersBuilder[" +
                "messageId=" + messageId + ", " +
                "tenant=" + tenant + ", " +
                "partitionKey=" + partitionKey + ", " +
                "scheduled=" + scheduled + ", " +
                "expiration=" + expiration + ", " +
                "priority=" + priority + ", " +
                "schemaVersion=" + schemaVersion + ", " +
                "address=" + address + ", " +
                "metadata=" + metadata + 
                "]";
  }

  @Override
  public int hashCode() {
    // Hashes the same nine fields that equals compares, so equal builders get equal hash codes;
    // since the fields are mutable, changing a builder after adding it to a hash set breaks
    // lookup.
    return Objects.hash(messageId, tenant, partitionKey, scheduled, expiration, priority, schemaVersion, address, metadata);
  }

  @Override
  public boolean equals(Object o) {
    // Builders are equal when all nine fields match by Objects.equals, which treats two nulls as
    // equal; a builder is never equal to a MessageHeaders record.
    return this == o ||
             o instanceof MessageHeadersBuilder r
               && Objects.equals(messageId, r.messageId)
               && Objects.equals(tenant, r.tenant)
               && Objects.equals(partitionKey, r.partitionKey)
               && Objects.equals(scheduled, r.scheduled)
               && Objects.equals(expiration, r.expiration)
               && Objects.equals(priority, r.priority)
               && Objects.equals(schemaVersion, r.schemaVersion)
               && Objects.equals(address, r.address)
               && Objects.equals(metadata, r.metadata);
}
  /**
   * @param messageId
   * @return Builder
   */
  public MessageHeadersBuilder messageId(String messageId) {
    // Each setter stores the value, null allowed, and returns this so calls chain, e.g.
    // builder().tenant(t).priority(5).build().
    this.messageId = messageId;
    return this;
  }

  public String messageId() {
    return this.messageId;
  }
  public MessageHeadersBuilder tenant(String tenant) {
    this.tenant = tenant;
    return this;
  }

  public String tenant() {
    return this.tenant;
  }
  public MessageHeadersBuilder partitionKey(String partitionKey) {
    this.partitionKey = partitionKey;
    return this;
  }

  public String partitionKey() {
    return this.partitionKey;
  }
  public MessageHeadersBuilder scheduled(Instant scheduled) {
    this.scheduled = scheduled;
    return this;
  }

  public Instant scheduled() {
    return this.scheduled;
  }
  public MessageHeadersBuilder expiration(Instant expiration) {
    this.expiration = expiration;
    return this;
  }

  public Instant expiration() {
    return this.expiration;
  }
  public MessageHeadersBuilder priority(Integer priority) {
    this.priority = priority;
    return this;
  }

  public Integer priority() {
    return this.priority;
  }
  public MessageHeadersBuilder schemaVersion(Integer schemaVersion) {
    this.schemaVersion = schemaVersion;
    return this;
  }

  public Integer schemaVersion() {
    return this.schemaVersion;
  }
  public MessageHeadersBuilder address(String address) {
    this.address = address;
    return this;
  }

  public String address() {
    return this.address;
  }
  public MessageHeadersBuilder metadata(Map<String,Object> metadata) {
    this.metadata = metadata;
    return this;
  }

  public Map<String,Object> metadata() {
    return this.metadata;
  }

  /**
   * Interface used to create a new builder instance populated with the data of an existing one
   * Defaults method with return the same data
   */
  public interface With {
    String messageId();
    String tenant();
    String partitionKey();
    Instant scheduled();
    Instant expiration();
    Integer priority();
    Integer schemaVersion();
    String address();
    Map<String,Object> metadata();

    /**
     * Reads all nine accessors once and seeds a new mutable builder with them.
     */
    default MessageHeadersBuilder with() {
      return new MessageHeadersBuilder(messageId(), tenant(), partitionKey(), scheduled(), expiration(), priority(), schemaVersion(), address(), metadata());
    }

    /**
     * The consumer edits a builder of its own, then build() makes the result, so the source record
     * is left unchanged; with(b -> b.priority(3)) returns a copy whose priority is 3 and whose
     * other fields match.
     */
    default MessageHeaders with(Consumer<MessageHeadersBuilder> consumer) {
      var builder = with();
      consumer.accept(builder);
      return builder.build();
    }

    /**
     * Each withX method skips the builder and calls the record constructor directly, replacing
     * only that one argument.
     */
    default MessageHeaders withMessageId(String messageId) {
      return new MessageHeaders(messageId, tenant(), partitionKey(), scheduled(), expiration(), priority(), schemaVersion(), address(), metadata());
    }
    default MessageHeaders withTenant(String tenant) {
      return new MessageHeaders(messageId(), tenant, partitionKey(), scheduled(), expiration(), priority(), schemaVersion(), address(), metadata());
    }
    default MessageHeaders withPartitionKey(String partitionKey) {
      return new MessageHeaders(messageId(), tenant(), partitionKey, scheduled(), expiration(), priority(), schemaVersion(), address(), metadata());
    }
    default MessageHeaders withScheduled(Instant scheduled) {
      return new MessageHeaders(messageId(), tenant(), partitionKey(), scheduled, expiration(), priority(), schemaVersion(), address(), metadata());
    }
    default MessageHeaders withExpiration(Instant expiration) {
      return new MessageHeaders(messageId(), tenant(), partitionKey(), scheduled(), expiration, priority(), schemaVersion(), address(), metadata());
    }
    default MessageHeaders withPriority(Integer priority) {
      return new MessageHeaders(messageId(), tenant(), partitionKey(), scheduled(), expiration(), priority, schemaVersion(), address(), metadata());
    }
    default MessageHeaders withSchemaVersion(Integer schemaVersion) {
      return new MessageHeaders(messageId(), tenant(), partitionKey(), scheduled(), expiration(), priority(), schemaVersion, address(), metadata());
    }
    default MessageHeaders withAddress(String address) {
      return new MessageHeaders(messageId(), tenant(), partitionKey(), scheduled(), expiration(), priority(), schemaVersion(), address, metadata());
    }
    default MessageHeaders withMetadata(Map<String,Object> metadata) {
      return new MessageHeaders(messageId(), tenant(), partitionKey(), scheduled(), expiration(), priority(), schemaVersion(), address(), metadata);
    }
  }

  /**
   * Internal implementation of the with-fields interface
   */
  private static final class _FromWith implements With {
    /**
     * Sole state of this view; every accessor below delegates to this record.
     */
    private final io.es4j.infrastructure.pgbroker.models.MessageHeaders from;

    private _FromWith(MessageHeaders from) {
      this.from = from;
    }

    @Override
    public String messageId() {
      return from.messageId();
    }
    
    @Override
    public String tenant() {
      return from.tenant();
    }
    
    @Override
    public String partitionKey() {
      return from.partitionKey();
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
    public Integer schemaVersion() {
      return from.schemaVersion();
    }
    
    @Override
    public String address() {
      return from.address();
    }
    
    @Override
    public Map<String,Object> metadata() {
      return from.metadata();
    }
  }


}
