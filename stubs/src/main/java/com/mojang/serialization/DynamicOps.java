// Stand-in for DataFixerUpper's DynamicOps: a data format (JSON, NBT) that codecs read and write.
package com.mojang.serialization;

// Each format converts the codecs' plain Java tree to and from its own values.
public interface DynamicOps<T> {
    T fromJava(Object value); // stand-in only
    Object toJava(T value); // stand-in only
}
