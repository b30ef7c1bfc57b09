package io.es4j.infrastructure.pgbroker.models;

/**
 * A message for a topic, routed by its partition key.
 */
public record TopicMessage<T>(
  T payload,
  String messageId,
  String partitionKey,
  Integer schemaVersion,
  String address
) {
}
