package io.es4j.infrastructure.pgbroker.models;

import io.es4j.sql.models.BaseRecord;

/**
 * A stored partition, the deployment that holds it and whether it is locked.
 */
public record BrokerPartitionRecord(
  String partitionId,
  String deploymentId,
  Boolean locked,
  BaseRecord baseRecord
) {
}
