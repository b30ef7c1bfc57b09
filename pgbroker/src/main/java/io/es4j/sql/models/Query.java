package io.es4j.sql.models;

/**
 * Part of the larger program's SQL layer: a query over stored records.
 */
public interface Query {
}
