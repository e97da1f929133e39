/* Stand-in for Brigadier's ArgumentBuilder, serving as the command node too: a literal word (no type)
 * or an argument of type T, its children and its command. Not Brigadier's code. */
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;

import java.util.ArrayList;
import java.util.List;

public class ArgumentBuilder<S, T> {
    public final String name;
    public final ArgumentType<T> type;
    public final List<ArgumentBuilder<S, ?>> children = new ArrayList<>();
    public Command<S> command;

    public ArgumentBuilder(String name, ArgumentType<T> type) {
        this.name = name;
        this.type = type;
    }

    public ArgumentBuilder<S, T> then(ArgumentBuilder<S, ?> child) {
        // Same-named children pile up here; Brigadier merges them.
        children.add(child);
        return this;
    }

    public ArgumentBuilder<S, T> executes(Command<S> command) {
        this.command = command;
        return this;
    }
}
