package io.es4j.infrastructure.models;

import java.time.Instant;
import java.util.List;

/**
 * Which events a projection reads: filters, tenant, paging and the time and version bounds.
 */
public record ProjectionStream(
  String projectionId,
  List<String> events,
  List<String> aggregateIds,
  List<String> tags,
  String tenantId,
  Long offset,
  Integer batchSize,
  Instant from,
  Instant to,
  Long versionFrom,
  Long versionTo
) {
}
