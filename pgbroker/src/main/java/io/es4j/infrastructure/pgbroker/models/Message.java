package io.es4j.infrastructure.pgbroker.models;

/**
 * A payload together with its headers.
 */
public record Message<T>(
  MessageHeaders headers,
  T payload
) {
}
