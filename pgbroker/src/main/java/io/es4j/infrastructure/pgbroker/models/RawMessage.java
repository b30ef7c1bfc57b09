package io.es4j.infrastructure.pgbroker.models;

import io.vertx.core.json.JsonObject;

import java.time.Instant;

/**
 * A message as the broker handles it, with its JSON payload, state, sequence and partition.
 */
public record RawMessage(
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
}
