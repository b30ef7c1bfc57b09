package io.es4j.infrastructure.pgbroker.models;

import java.time.Instant;
import java.util.Map;

/**
 * Headers of a message: its id, tenant, partition key, timing, priority, schema, address and metadata.
 */
public record MessageHeaders(
  String messageId,
  String tenant,
  String partitionKey,
  Instant scheduled,
  Instant expiration,
  Integer priority,
  Integer schemaVersion,
  String address,
  Map<String,Object> metadata
) {
}
