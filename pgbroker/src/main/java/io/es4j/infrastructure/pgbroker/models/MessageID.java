/*
 * Immutable record holding one string id; MessageIDBuilder builds and copies it.
 */
package io.es4j.infrastructure.pgbroker.models;

public record MessageID(String id){}
