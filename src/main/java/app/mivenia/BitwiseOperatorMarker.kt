package app.mivenia

import bd.b1_2
import bd.f1_2
import bd.o_2
import cd.c_2
import cd.e_2
import cd.f_2

/**
 * Has no members; only the annotations placed on it give it meaning.
 */
@c_2
@e_2(cd.a_2.BINARY)
@f_2(allowedTargets = [cd.b_2.ANNOTATION_CLASS])
@b1_2(level = b1_2.a_2.ERROR)
@f1_2(version = "1.3")
@o_2(level = o_2.a_2.ERROR)
public annotation class BitwiseOperatorMarker
