package io.es4j.sql.models;

/**
 * Part of the larger program's SQL layer: options of a query. No member is used here.
 */
public record QueryOptions() {
}
