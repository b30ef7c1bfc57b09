package io.es4j.core.objects;

import java.util.Map;

/**
 * A command to be run later, held as a map of its fields.
 */
public record ScheduledCommand(Map<String,Object> command) {
}
