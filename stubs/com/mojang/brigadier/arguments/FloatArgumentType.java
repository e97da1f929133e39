/* Stand-in for Brigadier's FloatArgumentType: parses a decimal number and refuses it outside
 * [min, max]. Not Brigadier's code. */
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class FloatArgumentType implements ArgumentType<Float> {
    private final float min;
    private final float max;

    private FloatArgumentType(float min, float max) {
        this.min = min;
        this.max = max;
    }

    public static FloatArgumentType floatArg(float min) {
        return floatArg(min, Float.MAX_VALUE);
    }

    public static FloatArgumentType floatArg(float min, float max) {
        return new FloatArgumentType(min, max);
    }

    public static float getFloat(CommandContext<?> context, String name) {
        return context.getArgument(name, Float.class);
    }

    @Override
    public Float parse(String word) throws CommandSyntaxException {
        float value;
        try {
            if (!word.matches("-?[0-9.]+")) throw new NumberFormatException();
            value = Float.parseFloat(word);
        } catch (NumberFormatException e) {
            throw new CommandSyntaxException("Expected a number, found '" + word + "'");
        }
        // These refusal messages differ from Brigadier's, which say a float must not be less or
        // more than the bound.
        if (value < min) throw new CommandSyntaxException(word + " is below the minimum " + min);
        if (value > max) throw new CommandSyntaxException(word + " is above the maximum " + max);
        return value;
    }
}
