package io.es4j.infrastructure.pgbroker.models;

/**
 * State of a message in the broker. No constant is named in this repository, so none is declared.
 */
public enum MessageState {
}
