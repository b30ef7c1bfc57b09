package io.es4j.infrastructure.pgbroker.models;

import java.time.Instant;

/**
 * A message for a queue, with its schedule, expiration and priority.
 */
public record QueueMessage<T>(
  T payload,
  String messageId,
  Instant scheduled,
  Instant expiration,
  Integer priority,
  Integer schemaVersion,
  String address
) {
}
