package io.es4j.infrastructure.pgbroker.models;

import io.es4j.sql.models.BaseRecord;

/**
 * A stored transaction of one consumer on one message id.
 */
public record ConsumerTransactionRecord(
  String id,
  String consumer,
  BaseRecord baseRecord
) {
}
