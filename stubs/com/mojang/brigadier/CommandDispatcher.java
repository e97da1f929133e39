/* Stand-in for Brigadier's CommandDispatcher: a tree of literal and argument nodes that really parses
 * a typed command, word by word, and runs the command at its end. Not Brigadier's code. */
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final ArgumentBuilder<S, Void> root = new ArgumentBuilder<>("", null);

    public void register(ArgumentBuilder<S, ?> command) {
        root.then(command);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> arguments = new HashMap<>();
        ArgumentBuilder<S, ?> node = root;
        for (String word : input.trim().split("\\s+")) {
            node = child(node, word, arguments);
        }
        if (node.command == null) {
            throw new CommandSyntaxException("Incomplete command: " + input);
        }
        return node.command.run(new CommandContext<>(source, arguments));
    }

    private ArgumentBuilder<S, ?> child(ArgumentBuilder<S, ?> node, String word,
            Map<String, Object> arguments) throws CommandSyntaxException {
        for (ArgumentBuilder<S, ?> child : node.children) {
            // Here the first argument child takes any word ahead of later literal siblings, and a
            // failed parse throws at once. Brigadier prefers a matching literal and tries the
            // other branches.
            if (child.type != null) {
                arguments.put(child.name, child.type.parse(word));
                return child;
            }
            if (child.name.equals(word)) {
                return child;
            }
        }
        throw new CommandSyntaxException("Unknown or misplaced word '" + word + "'");
    }
}
