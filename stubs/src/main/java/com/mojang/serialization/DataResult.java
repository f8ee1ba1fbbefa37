// Stand-in for DataFixerUpper's DataResult: a value or an error.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.*;

public record DataResult<R>(R value, Supplier<String> message) { // message is null on success
    public static <R> DataResult<R> success(R value) { return new DataResult<>(value, null); }
    public static <R> DataResult<R> error(Supplier<String> message) { return new DataResult<>(null, message); }
    static <R> DataResult<R> of(Supplier<R> work) { // stand-in only: a thrown exception becomes the error
        try { return success(work.get()); } catch (RuntimeException e) { return error(e::getMessage); }
    }
    public Optional<R> resultOrPartial() { return Optional.ofNullable(value); }
    public Optional<R> resultOrPartial(Consumer<String> onError) { if (message != null) onError.accept(message.get()); return resultOrPartial(); }
    public R getOrThrow() { if (message != null) throw new IllegalStateException(message.get()); return value; }
}
