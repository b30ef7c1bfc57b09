package io.es4j.sql.models;

/**
 * Part of the larger program's SQL layer: the common part of a stored record. No member is used here.
 */
public record BaseRecord() {
}
