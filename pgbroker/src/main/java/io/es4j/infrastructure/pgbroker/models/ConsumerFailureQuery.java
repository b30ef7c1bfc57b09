/*
 * Query value carrying id and consumer lists plus QueryOptions for consumer-failure lookups.
 */
package io.es4j.infrastructure.pgbroker.models;

import io.es4j.sql.models.Query;
import io.es4j.sql.models.QueryOptions;

import java.util.List;

public record ConsumerFailureQuery(
    List<String> ids,
    List<String> consumers,
    QueryOptions options) implements Query {
}
