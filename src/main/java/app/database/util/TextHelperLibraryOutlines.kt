// Not compiled (see README): members of TextHelper that name classes this build does not hold:
// protobuf-java descriptors and kotlin-reflect internals (not on the app's class path), Bouncy
// Castle classes left under the names the shrinker gave them, `app.m` (which the sources lack) and
// RecyclerView's package-private exceptionLabel. Nothing in the app calls any of them; they
// stand here so that TextHelper compiles with every member the app calls.
package app.database.util

import androidx.recyclerview.widget.RecyclerView

import com.google.protobuf.Descriptors

import app.m

import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf

import s1.w.v.a.q.e.c.b
import s1.w.v.a.q.m.a1.f
import s1.w.v.a.q.m.a1.i

import y1.b.b.b0.p
import y1.b.b.b0.u
import y1.b.e.b.g

object TextHelperLibraryOutlines {


    @JvmStatic
    fun requireNonNullBoolean(field: b.b_2, flags: Int, valueName: String?): Boolean {
        val value: Boolean = field.d(flags)
        return value
    }

    @JvmStatic
    fun hashDescriptorScaled(descriptor: Descriptors.b, first: Int, second: Int, third: Int, fourth: Int): Int {
        // Each step can overflow Int and wrap; the result is only meant to mix bits, not to be
        // read as a number.
        return ((descriptor.hashCode() + first) * second + third) * fourth
    }

    @JvmStatic
    fun appendKotlinClass(value: f, builder: StringBuilder): String {
        // Appends the runtime class of value, not its declared type.
        builder.append(value::class)
        return builder.toString()
    }

    @JvmStatic
    fun callOffsetSum(first: Int, second: Int, third: Int, target: y1.b.b.b0.o, other: Int): Int {
        return target.l(first + second + third, other)
    }

    @JvmStatic
    fun appendKotlinClassOfType(value: i, builder: StringBuilder): String {
        builder.append(value::class)
        return builder.toString()
    }

    @JvmStatic
    fun appendParametersClassName(parameters: y1.b.b.i, builder: StringBuilder): String {
        builder.append(parameters.javaClass.name)
        return builder.toString()
    }

    @JvmStatic
    fun callOffsetSumPlus(first: Int, second: Int, third: Int, target: p, other: Int, addend: Int): Int {
        return target.m(first + second + third, other) + addend
    }

    @JvmStatic
    fun callOffsetSumPlusAlt(first: Int, second: Int, third: Int, target: u, other: Int, addend: Int): Int {
        return target.i(first + second + third, other) + addend
    }

    @JvmStatic
    fun mergeTypes(type: ProtoBuf.Type, other: ProtoBuf.Type?): ProtoBuf.Type {
        val builder: ProtoBuf.Type.b = ProtoBuf.Type.H(type)
        builder.p(other)
        return builder.r()
    }

    @JvmStatic
    fun buildWithObject(prefix: String?, value: f?, suffix: String?): StringBuilder {
        return StringBuilder().append(prefix).append(value).append(suffix)
    }

    @JvmStatic
    fun buildWithType(prefix: String?, value: i?, suffix: String?): StringBuilder {
        return StringBuilder().append(prefix).append(value).append(suffix)
    }

    @JvmStatic
    fun combineThree(first: g, second: g?, third: g?): g {
        return first.o().a(second).a(third)
    }

    @JvmStatic
    fun putNewRecord(value: Int, name: String?, map: HashMap<Any?, Any?>, key: String?) {
        // A value already stored under key is replaced.
        map.put(key, y1.b.f.b.g.a_2(value, name))
    }

    @JvmStatic
    fun callOffsetSumPlusThird(
            first: Int,
            second: Int,
            third: Int,
            target: y1.b.b.b0.s,
            other: Int,
            addend: Int
    ): Int {
        return target.i(first + second + third, other) + addend
    }

    @JvmStatic
    fun callPlusOffsetSimple(first: Int, second: Int, target: y1.b.b.b0.s, other: Int, addend: Int): Int {
        return target.i(first + second, other) + addend
    }

    @JvmStatic
    fun newIntRef(value: Any?): Ref.IntRef {
        // IntRef starts with element 0.
        m.r6(value)
        return Ref.IntRef()
    }

    @JvmStatic
    fun newObjectRef(value: Any?): Ref.ObjectRef<Any?> {
        // ObjectRef starts with element null.
        m.r6(value)
        return Ref.ObjectRef()
    }

    @JvmStatic
    fun callPlusOffsetUnit(first: Int, second: Int, target: u, other: Int, addend: Int): Int {
        return target.i(first + second, other) + addend
    }

    @JvmStatic
    fun appendExceptionLabel(recyclerView: RecyclerView, builder: StringBuilder): String {
        builder.append(recyclerView.exceptionLabel())
        return builder.toString()
    }
}
