// Stand-in for DataFixerUpper's Type: a data-fixer type (never built).
package com.mojang.datafixers.types;

public abstract class Type<A> {}
