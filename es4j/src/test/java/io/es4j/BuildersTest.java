/*
 * Checks the builders of ScheduledCommand and ProjectionStream. Each test makes a value and checks
 * that stream(...) yields its components as name and value entries in declaration order. It also
 * checks that the static factory, a builder seeded from the value, and from(value).with(...) with
 * a no-op all give an equal value. A single withX call must then change only its own field.
 */
package io.es4j;

import io.es4j.core.objects.ScheduledCommand;
import io.es4j.core.objects.ScheduledCommandBuilder;
import io.es4j.infrastructure.models.ProjectionStream;
import io.es4j.infrastructure.models.ProjectionStreamBuilder;
import org.junit.jupiter.api.Test;

import java.time.Instant;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import static org.junit.jupiter.api.Assertions.assertEquals;

class BuildersTest {
  private static final Instant FROM = Instant.parse("2026-01-01T00:00:00Z");
  private static final Instant TO = Instant.parse("2026-02-01T00:00:00Z");

  /**
   * Takes names and values alternately, so ("command", cmd) makes one expected entry. An odd count
   * reads past the end and throws ArrayIndexOutOfBoundsException. Map.Entry equality is by key and
   * value, so the entry class the builder streams does not matter, but the order does.
   */
  static void assertStream(Stream<Map.Entry<String, Object>> stream, Object... namesAndValues) {
    var expected = new ArrayList<Map.Entry<String, Object>>();
    for (int i = 0; i < namesAndValues.length; i += 2) {
      expected.add(new AbstractMap.SimpleImmutableEntry<>((String) namesAndValues[i], namesAndValues[i + 1]));
    }
    assertEquals(expected, stream.toList());
  }

  @Test
  void scheduledCommandBuilderMakesAndCopies() {
    Map<String, Object> command = Map.of("type", "ping");
    var value = ScheduledCommandBuilder.builder().command(command).build();
    assertStream(ScheduledCommandBuilder.stream(value), "command", command);
    assertEquals(value, ScheduledCommandBuilder.ScheduledCommand(command));
    assertEquals(value, ScheduledCommandBuilder.builder(value).build());
    assertEquals(value, ScheduledCommandBuilder.from(value).with(b -> {}));
    Map<String, Object> other = Map.of("type", "pong");
    // Records are immutable, so value still holds the ping command after this copy.
    assertEquals(new ScheduledCommand(other), ScheduledCommandBuilder.from(value).withCommand(other));
  }

  @Test
  void projectionStreamBuilderMakesAndCopies() {
    var events = List.of("created");
    var aggregateIds = List.of("a-1");
    var tags = List.of("blue");
    var value = ProjectionStreamBuilder.builder().projectionId("projection").events(events)
      .aggregateIds(aggregateIds).tags(tags).tenantId("tenant").offset(5L).batchSize(50)
      .from(FROM).to(TO).versionFrom(7L).versionTo(9L).build();
    assertStream(ProjectionStreamBuilder.stream(value), "projectionId", "projection", "events", events,
      "aggregateIds", aggregateIds, "tags", tags, "tenantId", "tenant", "offset", 5L, "batchSize", 50,
      "from", FROM, "to", TO, "versionFrom", 7L, "versionTo", 9L);
    assertEquals(value, ProjectionStreamBuilder.ProjectionStream("projection", events, aggregateIds, tags,
      "tenant", 5L, 50, FROM, TO, 7L, 9L));
    assertEquals(value, ProjectionStreamBuilder.builder(value).build());
    assertEquals(value, ProjectionStreamBuilder.from(value).with(b -> {}));
    // Checked against builder(value) with the same change rather than a spelled-out record, so all
    // eleven components must survive both copy paths.
    ProjectionStream changed = ProjectionStreamBuilder.from(value).withAggregateIds(List.of("a-2"));
    assertEquals(ProjectionStreamBuilder.builder(value).aggregateIds(List.of("a-2")).build(), changed);
  }
}
