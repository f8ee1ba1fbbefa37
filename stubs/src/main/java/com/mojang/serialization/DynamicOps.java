// Stand-in for DataFixerUpper's DynamicOps: a data format codecs read and write.
package com.mojang.serialization;

public interface DynamicOps<T> {
    T fromJava(Object value); // stand-in only
    Object toJava(T value); // stand-in only
}
