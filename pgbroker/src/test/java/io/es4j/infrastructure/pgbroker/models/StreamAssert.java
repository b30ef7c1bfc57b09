package io.es4j.infrastructure.pgbroker.models;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Map;
import java.util.stream.Stream;

import static org.junit.jupiter.api.Assertions.assertEquals;

final class StreamAssert {
  private StreamAssert() {
  }

  /** Checks that a builder's stream(...) gives exactly these names and values, in this order. */
  static void assertStream(Stream<Map.Entry<String, Object>> stream, Object... namesAndValues) {
    var expected = new ArrayList<Map.Entry<String, Object>>();
    for (int i = 0; i < namesAndValues.length; i += 2) {
      expected.add(new AbstractMap.SimpleImmutableEntry<>((String) namesAndValues[i], namesAndValues[i + 1]));
    }
    assertEquals(expected, stream.toList());
  }
}
