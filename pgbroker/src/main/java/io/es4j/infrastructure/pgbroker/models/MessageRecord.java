package io.es4j.infrastructure.pgbroker.models;

import io.es4j.sql.models.BaseRecord;
import io.vertx.core.json.JsonObject;

import java.time.Instant;

/**
 * A stored message, with the verticle that holds it and its base record.
 */
public record MessageRecord(
  String messageId,
  Instant scheduled,
  Instant expiration,
  Integer priority,
  MessageState messageState,
  String messageAddress,
  JsonObject payload,
  String verticleId,
  Long messageSequence,
  String partitionId,
  String partitionKey,
  Integer schemaVersion,
  BaseRecord baseRecord
) {
}
