/*
 * Bitwise and, or, xor and inversion for Byte and Short, each done by widening to Int, applying
 * the Int operator and narrowing back.
 */
package app.mivenia


@SinceKotlin(version = "1.1")
public inline fun Byte.andByte(other: Byte): Byte {
    // Narrowing keeps only the low 8 bits, so signs follow Byte rules; for example, -1 and 15
    // gives 15.
    return (this.toInt() and other.toInt()).toByte()
}

@SinceKotlin(version = "1.1")
public inline fun Short.andShort(other: Short): Short {
    return (this.toInt() and other.toInt()).toShort()
}

@SinceKotlin(version = "1.1")
public inline fun Byte.orByte(other: Byte): Byte {
    return (this.toInt() or other.toInt()).toByte()
}

@SinceKotlin(version = "1.1")
public inline fun Short.orShort(other: Short): Short {
    return (this.toInt() or other.toInt()).toShort()
}

@SinceKotlin(version = "1.1")
public inline fun Byte.xorByte(other: Byte): Byte {
    return (this.toInt() xor other.toInt()).toByte()
}

@SinceKotlin(version = "1.1")
public inline fun Short.xorShort(other: Short): Short {
    return (this.toInt() xor other.toInt()).toShort()
}

@SinceKotlin(version = "1.1")
public inline fun Byte.invByte(): Byte {
    // Widening sign-extends, so inverting 0 gives Int -1, which narrows to Byte -1.
    return this.toInt().inv().toByte()
}

@SinceKotlin(version = "1.1")
public inline fun Short.invShort(): Short {
    return this.toInt().inv().toShort()
}
