package io.es4j.core.objects;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Consumer;
import java.util.stream.Stream;

/**
 * Mutable builder for ScheduledCommand. Setters store the given map reference and return this for
 * chaining.
 */
public class ScheduledCommandBuilder {

	private Map<String,Object> command;

	/**
	 * A builder made this way holds null until command(...) is called, and build() passes that
	 * null on unchanged.
	 */
	private ScheduledCommandBuilder() {
	}

	private ScheduledCommandBuilder(Map<String,Object> command) {
		this.command = command;
	}

	/**
	 * Static factory to retrieve an instance of ScheduledCommand.
	 *
	 * @param command
	 */
	public static ScheduledCommand ScheduledCommand(Map<String,Object> command) {
		return new ScheduledCommand(command);
	}

	/**
	 * Builder factory method for ScheduledCommand.
	 * @return builder
	 */
	public static ScheduledCommandBuilder builder() {
		return new ScheduledCommandBuilder();
	}

	/**
	 * Create a builder initialized with values from existing instance.
	 * @param from instance
	 * @return builder
	 */
	public static ScheduledCommandBuilder builder(ScheduledCommand from) {
		// The source's map reference is reused without being copied here. A later change to that
		// map shows in the source and in anything this builder builds.
		return new ScheduledCommandBuilder(
			from.command()
		);
	}

	/**
	 * Create a wither initialized with values from the given instance.
	 * @param from instance
	 * @return wither
	 */
	public static With from(ScheduledCommand from) {
		return new _FromWith(from);
	}

	/**
	 * Creates a stream of the record components
	 *
	 * @param record the record to stream
	 * @return a map entry stream
	 */
	public static Stream<Map.Entry<String, Object>> stream(
		final ScheduledCommand record) {
		return Stream.of(
			new AbstractMap.SimpleImmutableEntry<>("command", record.command())
	);
	}

	/**
	 * Builds a ScheduledCommand from the current builder values.
	 */
	public ScheduledCommand build() {
		return new ScheduledCommand(
			command
		);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String toString() {
		return "ScheduledCommandBuilder[" + "command=" + command + ']';
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int hashCode() {
		return Objects.hash(command);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean equals(Object o) {
		// The map is compared by content. Setters change this builder, so its equality and hash
		// change after each call.
		return (this == o) || (o instanceof ScheduledCommandBuilder r &&
			Objects.equals(command, r.command));
	}

	/**
	 * Builder method for command parameter.
	 * @param command field to set
	 * @return builder
	 */
	public ScheduledCommandBuilder command(Map<String,Object> command) {
		this.command = command;
		return this;
	}

	/**
	 * Access command parameter value.
	 * @return command parameter value.
	 */
	public Map<String,Object> command() {
		return command;
	}

	public interface With {

		Map<String,Object> command();

		default ScheduledCommandBuilder with() {
			return new ScheduledCommandBuilder(
				command()
			);
		}

		/**
		 * The consumer edits a fresh builder seeded from command(), and exactly one instance is
		 * built afterwards. The source object is never reassigned.
		 */
		default ScheduledCommand with(Consumer<ScheduledCommandBuilder> consumer) {
			var builder = with();
			consumer.accept(builder);
			return builder.build();
		}

		default ScheduledCommand withCommand(Map<String,Object> command) {
			return new ScheduledCommand(command);
		}
	}

	/**
	 * Every read goes through to the wrapped instance when it is called. Nothing is captured when
	 * this is created.
	 */
	private static final class _FromWith implements With {

		private final ScheduledCommand from;

		private _FromWith(ScheduledCommand from) {
			this.from = from;
		}

		@Override
		public Map<String,Object> command() {
			return from.command();
		}
	}
}
