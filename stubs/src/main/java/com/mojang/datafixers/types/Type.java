// Stand-in for DataFixerUpper's Type: a data-fixer schema type (never built here; callers pass null).
package com.mojang.datafixers.types;

public abstract class Type<A> {}
