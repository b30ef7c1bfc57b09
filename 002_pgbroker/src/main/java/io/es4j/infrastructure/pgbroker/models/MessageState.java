package io.es4j.infrastructure.pgbroker.models;

/**
 * State of a message in the broker.
 */
public enum MessageState {
}
