package io.es4j.infrastructure.pgbroker.models;

import io.es4j.sql.models.BaseRecord;
import io.vertx.core.json.JsonObject;

/**
 * A stored failure of one consumer on one message, with the error as JSON.
 */
public record ConsumerFailureRecord(
  String messageId,
  String consumer,
  JsonObject error,
  BaseRecord baseRecord
) {
}
