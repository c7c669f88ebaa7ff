package app.database.util

import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.util.JsonReader
import android.util.Log
import android.util.Property
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.renderscript.Allocation
import androidx.renderscript.Element

import com.google.protobuf.Descriptors
import com.quaralio.lite_android.ui.view.GrowthView
import com.quaralio.lite_android.ui.view.ShimmerImageView

import app.m

import java.io.IOException
import java.lang.reflect.Type
import java.math.BigInteger
import java.util.Date
import java.util.Objects

import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf

import m1.x.q.d_2

import org.bouncycastle.jcajce.provider.config.ConfigurableProvider
import org.koin.core.scope.Scope
import org.xmlpull.v1.XmlPullParser

import s1.s.b.o
import s1.s.b.r
import s1.w.v.a.q.e.c.b
import s1.w.v.a.q.m.a1.f
import s1.w.v.a.q.m.a1.i

import y1.b.a.n
import y1.b.a.s
import y1.b.b.b0.p
import y1.b.b.b0.u
import y1.b.e.b.g

object TextHelper {
    @JvmStatic
    fun appendAndAddAlgorithm(
            builder: StringBuilder,
            first: String?,
            second: String?,
            provider: ConfigurableProvider,
            key: String?
    ) {
        builder.append(first)
        builder.append(second)
        // The builder is not cleared, so the registered value holds everything appended to it
        // before this call as well. It is used as the value, with key as the name.
        provider.addAlgorithm(key, builder.toString())
    }

    @JvmStatic
    fun concatFour(first: String?, table: d_2?, second: String?, otherTable: d_2?): String {
        // String templates render a null argument as "null", so no argument here ever throws.
        return "$first$table$second$otherTable"
    }

    @JvmStatic
    fun appendAndAddAlgorithmSimple(
            builder: StringBuilder,
            value: String?,
            provider: ConfigurableProvider,
            key: String?
    ) {
        builder.append(value)
        provider.addAlgorithm(key, builder.toString())
    }

    @JvmStatic
    fun concatClass(text: String?, clazz: Class<*>?): String {
        return "$text$clazz"
    }

    @JvmStatic
    fun appendNameAndAddAlgorithm(
            builder: StringBuilder,
            identifier: n?,
            provider: ConfigurableProvider,
            className: String?
    ) {
        builder.append(identifier)
        // Unlike appendAndAddAlgorithm, the built text is the key here and className the value.
        provider.addAlgorithm(builder.toString(), className)
    }

    @JvmStatic
    fun concatObject(text: String?, value: Any?): String {
        return "$text$value"
    }

    @JvmStatic
    fun addFourToSet(
            set: HashSet<Any?>,
            first: String?,
            second: String?,
            third: String?,
            fourth: String?
    ) {
        set.add(first)
        // Duplicate arguments are stored once, and null is allowed as an element.
        set.add(second)
        set.add(third)
        set.add(fourth)
    }

    @JvmStatic
    fun concatTwo(first: String?, second: String?): String {
        return "$first$second"
    }

    // Never returns normally.
    @JvmStatic
    fun checkScopeAndFail(
            scope: Scope,
            scopeName: String?,
            parameters: y1.e.b.h.a_2,
            parametersName: String?
    ) {
        o.i()
        throw NullPointerException()
    }

    @JvmStatic
    fun concatThree(first: String?, second: String?, third: String?): String {
        return "$first$second$third"
    }

    @JvmStatic
    fun bundleHasKeyForClass(
            bundle: Bundle,
            bundleName: String?,
            clazz: Class<*>,
            key: String?
    ): Boolean {
        // Setting the class loader first matters: containsKey unparcels the bundle, and custom
        // Parcelable or Serializable values inside can only be resolved through a loader that can
        // see their classes, here the one that loaded clazz.
        bundle.classLoader = clazz.classLoader
        return bundle.containsKey(key)
    }

    @JvmStatic
    fun concatType(text: String?, type: Type?): String {
        return "$text$type"
    }

    @JvmStatic
    fun isElementCompatible(allocation: Allocation, element: Element?): Boolean {
        // Compatibility is checked against the allocation's own element, so an allocation of
        // another element type gives false rather than throwing.
        return allocation.type.element.isCompatible(element)
    }

    @JvmStatic
    fun scaleAndOffset(value: Int, factor: Int, divisor: Int, offset: Int): Int {
        // Division is integer and truncates toward zero before the offset is added: 7 * 3 / 2 + 1
        // = 21 / 2 + 1 = 11. A zero divisor throws ArithmeticException, and the product can
        // overflow Int.
        return value * factor / divisor + offset
    }

    @JvmStatic
    fun hashLongTimes(value: Long, addend: Int, multiplier: Int): Int {
        // Long.hashCode folds both halves, (value xor (value ushr 32)).toInt(). For value 5,
        // addend 1 and multiplier 31 the result is 186. Overflow wraps silently.
        return (value.hashCode() + addend) * multiplier
    }

    @JvmStatic
    fun concatNameWrapped(prefix: String?, identifier: n?, suffix: String?): String {
        return "$prefix$identifier$suffix"
    }

    @JvmStatic
    fun requireNonNullBoolean(field: b.b_2, flags: Int, valueName: String?): Boolean {
        val value: Boolean = field.d(flags)
        return value
    }

    @JvmStatic
    fun appendIntAndString(builder: StringBuilder, value: Int, suffix: String?): String {
        builder.append(value)
        builder.append(suffix)
        return builder.toString()
    }

    @JvmStatic
    fun modLong(modulus: Long, value: BigInteger): Int {
        // BigInteger.mod is never negative, so -7 mod 5 gives 3, not -2. A modulus of zero or less
        // throws ArithmeticException. toInt keeps only the low 32 bits, so a modulus above
        // Int.MAX_VALUE can yield a wrapped result.
        return value.mod(BigInteger.valueOf(modulus)).toInt()
    }

    @JvmStatic
    fun appendLongAndString(builder: StringBuilder, value: Long, suffix: String?): String {
        builder.append(value)
        builder.append(suffix)
        return builder.toString()
    }

    @JvmStatic
    fun bitmapWidthOffset(bitmap: Bitmap, row: Int, column: Int): Int {
        // Row-major pixel index, as used by Bitmap.getPixels arrays: width 100, row 2, column 3
        // gives 203.
        return bitmap.width * row + column
    }

    @JvmStatic
    fun appendFragmentAndString(builder: StringBuilder, fragment: Fragment?, suffix: String?): String {
        builder.append(fragment)
        builder.append(suffix)
        return builder.toString()
    }

    @JvmStatic
    fun hashDescriptorScaled(descriptor: Descriptors.b, first: Int, second: Int, third: Int, fourth: Int): Int {
        // Each step can overflow Int and wrap; the result is only meant to mix bits, not to be
        // read as a number.
        return ((descriptor.hashCode() + first) * second + third) * fourth
    }

    @JvmStatic
    fun appendTwoStrings(builder: StringBuilder, first: String?, second: String?): String {
        builder.append(first)
        builder.append(second)
        return builder.toString()
    }

    @JvmStatic
    fun stringLengthPlus(text: String?, addend: Int): Int {
        // toString on a null String? gives "null", so a null text counts as length 4.
        // stringLengthPlus(null, 2) is 6.
        return text.toString().length + addend
    }

    @JvmStatic
    fun appendThreeStrings(builder: StringBuilder, first: String?, second: String?, third: String?): String {
        builder.append(first)
        builder.append(second)
        builder.append(third)
        return builder.toString()
    }

    @JvmStatic
    fun hashStringScaled(text: String, addend: Int, multiplier: Int): Int {
        return (text.hashCode() + addend) * multiplier
    }

    @JvmStatic
    fun appendListAndString(builder: StringBuilder, list: List<*>?, suffix: String?): String {
        builder.append(list)
        builder.append(suffix)
        return builder.toString()
    }

    @JvmStatic
    fun hashIntScaled(value: Int, addend: Int, multiplier: Int): Int {
        // Int.hashCode is the value itself, so this is just (value + addend) * multiplier, e.g. (4
        // + 1) * 31 = 155.
        return (value.hashCode() + addend) * multiplier
    }

    @JvmStatic
    fun appendMapAndString(builder: StringBuilder, map: Map<*, *>?, suffix: String?): String {
        builder.append(map)
        builder.append(suffix)
        return builder.toString()
    }

    @JvmStatic
    fun currentTimeMillis(): Long {
        // Wall-clock time, which can jump if the device clock is changed. It is unsuited to
        // measuring intervals.
        return Date().time
    }

    @JvmStatic
    fun appendBooleanAndString(builder: StringBuilder, value: Boolean, suffix: String?): String {
        builder.append(value)
        builder.append(suffix)
        return builder.toString()
    }

    @JvmStatic
    fun longArithmetic(a: Long, b: Long, c: Long, d: Long): Long {
        // 3 * 4 + 5 + 6 = 23; Long overflow wraps without error.
        return a * b + c + d
    }

    @JvmStatic
    fun appendKotlinClass(value: f, builder: StringBuilder): String {
        // Appends the runtime class of value, not its declared type.
        builder.append(value::class)
        return builder.toString()
    }

    @JvmStatic
    fun createFloatAnimator(
            view: View?,
            property: Property<View, Float>?,
            values: FloatArray,
            animatorName: String?,
            duration: Long
    ): ObjectAnimator {
        // With a single value the animation runs from the property's current value to it. Duration
        // is in milliseconds.
        val animator: ObjectAnimator = ObjectAnimator.ofFloat(view, property, *values)
        animator.duration = duration
        return animator
    }

    @JvmStatic
    fun callOffsetSum(first: Int, second: Int, third: Int, target: y1.b.b.b0.o, other: Int): Int {
        return target.l(first + second + third, other)
    }

    @JvmStatic
    fun createAntiAliasPaint(antiAlias: Boolean): Paint {
        return Paint().also { it.isAntiAlias = antiAlias }
    }

    @JvmStatic
    fun appendKotlinClassOfType(value: i, builder: StringBuilder): String {
        builder.append(value::class)
        return builder.toString()
    }

    @JvmStatic
    fun requireDrawable(view: ImageView, viewName: String?, message: String?): Drawable {
        // Throws NullPointerException carrying message when the view has no drawable set.
        return Objects.requireNonNull(view.drawable, message)
    }

    @JvmStatic
    fun appendSize(sequence: s, builder: StringBuilder): String {
        builder.append(sequence.size())
        return builder.toString()
    }

    @JvmStatic
    fun bundleWithIntAndBoolean(intKey: String?, intValue: Int, booleanKey: String?, booleanValue: Boolean): Bundle {
        val bundle = Bundle()
        bundle.putInt(intKey, intValue)
        bundle.putBoolean(booleanKey, booleanValue)
        return bundle
    }

    @JvmStatic
    fun appendParametersClassName(parameters: y1.b.b.i, builder: StringBuilder): String {
        builder.append(parameters.javaClass.name)
        return builder.toString()
    }

    @JvmStatic
    fun bundleWithString(key: String?, value: String?): Bundle {
        val bundle = Bundle()
        bundle.putString(key, value)
        return bundle
    }

    @JvmStatic
    fun addAlgorithmAndConcat(
            provider: ConfigurableProvider,
            key: String?,
            className: String?,
            first: String?,
            second: String?
    ): String {
        provider.addAlgorithm(key, className)
        return "$first$second"
    }

    @JvmStatic
    fun inflateChecked(
            parent: ViewGroup,
            layoutId: Int,
            root: ViewGroup?,
            attachToRoot: Boolean,
            viewName: String?
    ): View {
        // With a non-null root and attachToRoot true, inflate returns root, not the newly inflated
        // view.
        val view: View = LayoutInflater.from(parent.context).inflate(layoutId, root, attachToRoot)
        return view
    }

    @JvmStatic
    fun appendParserName(parser: XmlPullParser, builder: StringBuilder): String {
        builder.append(parser.name)
        return builder.toString()
    }

    @JvmStatic
    fun inflateView(
            parent: ViewGroup,
            parentName: String?,
            layoutId: Int,
            root: ViewGroup?,
            attachToRoot: Boolean
    ): View? {
        // Same rule as inflateChecked: with attachToRoot true and a root given, the result is root
        // itself.
        return LayoutInflater.from(parent.context).inflate(layoutId, root, attachToRoot)
    }

    @JvmStatic
    fun newBuilderWithChar(value: Char): StringBuilder {
        return StringBuilder().also { it.append(value) }
    }

    @JvmStatic
    fun setVisibilityAndGetView(
            label: TextView,
            labelName: String?,
            visibility: Int,
            growthView: GrowthView,
            viewId: Int
    ): View? {
        label.visibility = visibility
        return growthView.findCachedView(viewId)
    }

    @JvmStatic
    fun newBuilderAppendFour(
            capacity: Int,
            first: String?,
            second: String?,
            third: String?,
            fourth: String?
    ): StringBuilder {
        // capacity presizes the buffer only. Longer text still grows it.
        return StringBuilder(capacity).append(first).append(second).append(third).append(fourth)
    }

    @JvmStatic
    fun sumFour(first: Int, second: Int, third: Int, fourth: Int): Int {
        return first + second + third + fourth
    }

    @JvmStatic
    fun newBuilderWithString(value: String?): StringBuilder {
        return StringBuilder().also { it.append(value) }
    }

    @JvmStatic
    fun lerpScale(value: Float, start: Float, scale: Float, offset: Float): Float {
        // Maps value from a range starting at start onto one starting at offset: (5 - 2) * 10 + 1
        // = 31.
        return (value - start) * scale + offset
    }

    @JvmStatic
    fun resolveScopeValue(
            scope: Scope,
            scopeName: String?,
            parameters: y1.e.b.h.a_2,
            parametersName: String?
    ): Any? {
        return parameters.a()
    }

    @JvmStatic
    fun buildStringWithInt(prefix: String?, value: Int, suffix: String?): StringBuilder {
        return StringBuilder().append(prefix).append(value).append(suffix)
    }

    @JvmStatic
    fun hashFloatScaled(value: Float, addend: Int, multiplier: Int): Int {
        // Float.hashCode uses the float's bit pattern, so 0.0f and -0.0f hash differently while
        // NaN values hash alike.
        return (value.hashCode() + addend) * multiplier
    }

    @JvmStatic
    fun resolveScopeClass(
            scope: Scope,
            scopeName: String?,
            parameters: y1.e.b.h.a_2,
            parametersName: String?,
            clazz: Class<*>,
            qualifier: y1.e.b.i.a_2?,
            parametersProvider: s1.s.a.a_2<y1.e.b.h.a_2>?
    ): Any? {
        return scope.a(r.a(clazz), qualifier, parametersProvider)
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
    fun concatChar(value: Char, text: String?): String {
        return "$value$text"
    }

    @JvmStatic
    fun buildFiveWithInts(prefix: String?, first: Int, middle: String?, second: Int, suffix: String?): StringBuilder {
        return StringBuilder().append(prefix).append(first).append(middle).append(second).append(suffix)
    }

    @JvmStatic
    fun mutablePropertyRef(owner: Class<*>?, name: String?, signature: String?, flags: Int) =
            r.b(MutablePropertyReference1Impl(owner, name, signature, flags))

    @JvmStatic
    fun builderConcatInt(capacity: Int, text: String?, value: Int): String {
        return StringBuilder(capacity).append(text).append(value).toString()
    }

    @JvmStatic
    fun buildTwo(first: String?, second: String?): StringBuilder {
        return StringBuilder().append(first).append(second)
    }

    @JvmStatic
    fun mergeTypes(type: ProtoBuf.Type, other: ProtoBuf.Type?): ProtoBuf.Type {
        val builder: ProtoBuf.Type.b = ProtoBuf.Type.H(type)
        builder.p(other)
        return builder.r()
    }

    @JvmStatic
    fun builderConcatTwoInts(capacity: Int, prefix: String?, first: Int, middle: String?, second: Int): String {
        return StringBuilder(capacity).append(prefix).append(first).append(middle).append(second).toString()
    }

    @JvmStatic
    fun buildThree(first: String?, second: String?, third: String?): StringBuilder {
        return StringBuilder().append(first).append(second).append(third)
    }

    @JvmStatic
    fun newNameAndAttach(id: String?): n {
        return n(id).A()
    }

    @JvmStatic
    fun buildThreeWithInt(capacity: Int, first: String?, second: String?): String {
        return StringBuilder(capacity).append(first).append(second).toString()
    }

    @JvmStatic
    fun buildWithObject(prefix: String?, value: f?, suffix: String?): StringBuilder {
        return StringBuilder().append(prefix).append(value).append(suffix)
    }

    @JvmStatic
    fun newNameFrom(base: n?, parent: n?, branch: String?): n {
        // A null base throws NullPointerException before anything is built.
        Objects.requireNonNull(base)
        return n(parent, branch)
    }

    @JvmStatic
    fun buildFourWithInt(capacity: Int, first: String?, second: String?, third: String?): String {
        return StringBuilder(capacity).append(first).append(second).append(third).toString()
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
    @Throws(IOException::class)
    fun readName(reader: JsonReader): String {
        // The reader advances past one name token, so it must be positioned on a property name.
        val name: String = reader.nextName()
        name.hashCode()
        return name
    }

    @JvmStatic
    fun appendAddAndNewBuilder(
            builder: StringBuilder,
            first: String?,
            second: String?,
            provider: ConfigurableProvider,
            key: String?
    ): StringBuilder {
        builder.append(first)
        builder.append(second)
        // The value is a snapshot taken by toString, so later appends to builder do not change
        // what was registered. The returned builder is empty.
        provider.addAlgorithm(key, builder.toString())
        return StringBuilder()
    }

    @JvmStatic
    fun newLocator(name: String, nameLabel: String?, value: String): y1.e.b.i.b {
        return y1.e.b.i.b(value)
    }

    @JvmStatic
    fun appendExceptionLabel(recyclerView: RecyclerView, builder: StringBuilder): String {
        builder.append(recyclerView.exceptionLabel())
        return builder.toString()
    }

    @JvmStatic
    fun appendAddAndNewBuilderPair(
            builder: StringBuilder,
            value: String?,
            provider: ConfigurableProvider,
            className: String?,
            next: String?
    ): StringBuilder {
        builder.append(value)
        // The built text is used as the key and className as the value. The old builder keeps its
        // contents, while the returned one starts with next.
        provider.addAlgorithm(builder.toString(), className)
        return StringBuilder().append(next)
    }

    @JvmStatic
    fun newLocatorFromScope(
            scope: Scope,
            scopeName: String?,
            parameters: y1.e.b.h.a_2,
            parametersName: String?,
            name: String,
            nameLabel: String?,
            value: String
    ): y1.e.b.i.b {
        return y1.e.b.i.b(value)
    }

    @JvmStatic
    fun appendIoExceptionMessage(exception: IOException, builder: StringBuilder): String {
        builder.append(exception.message)
        return builder.toString()
    }

    @JvmStatic
    fun appendAddAndNewBuilderPairSwap(
            builder: StringBuilder,
            value: String?,
            provider: ConfigurableProvider,
            key: String?,
            next: String?
    ): StringBuilder {
        builder.append(value)
        provider.addAlgorithm(key, builder.toString())
        return StringBuilder().append(next)
    }

    @JvmStatic
    fun logWarnSized(capacity: Int, first: String?, second: String?, tag: String?) {
        Log.w(tag, StringBuilder(capacity).append(first).append(second).toString())
    }

    @JvmStatic
    fun scaleAddScale(first: Int, second: Int, third: Int, fourth: Int): Int {
        // (2 * 3 + 4) * 5 = 50; Int overflow wraps without error.
        return (first * second + third) * fourth
    }

    @JvmStatic
    fun appendAddAndNewBuilderName(
            builder: StringBuilder,
            value: String?,
            provider: ConfigurableProvider,
            key: String?,
            identifier: n?
    ): StringBuilder {
        builder.append(value)
        provider.addAlgorithm(key, identifier, builder.toString())
        return StringBuilder()
    }

    @JvmStatic
    fun logWarnSizedThree(capacity: Int, first: String?, second: String?, third: String?, tag: String?) {
        Log.w(tag, StringBuilder(capacity).append(first).append(second).append(third).toString())
    }

    @JvmStatic
    fun appendClassNameAndString(clazz: Class<*>, builder: StringBuilder, suffix: String?): String {
        builder.append(clazz.name)
        builder.append(suffix)
        return builder.toString()
    }

    @JvmStatic
    fun appendNameAddAndNewBuilder(
            builder: StringBuilder,
            identifier: n?,
            provider: ConfigurableProvider,
            className: String?,
            next: String?
    ): StringBuilder {
        builder.append(identifier)
        provider.addAlgorithm(builder.toString(), className)
        return StringBuilder().append(next)
    }

    @JvmStatic
    fun putNewRecord(value: Int, name: String?, map: HashMap<Any?, Any?>, key: String?) {
        // A value already stored under key is replaced.
        map.put(key, y1.b.f.b.g.a_2(value, name))
    }

    @JvmStatic
    fun appendSimpleNames(clazz: Class<*>, builder: StringBuilder, middle: String?, suffix: String?): String {
        // simpleName is empty for anonymous classes.
        builder.append(clazz.simpleName)
        builder.append(middle)
        builder.append(clazz.simpleName)
        builder.append(suffix)
        return builder.toString()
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
    fun appendExceptionMessage(exception: Exception, builder: StringBuilder): String {
        builder.append(exception.message)
        return builder.toString()
    }

    @JvmStatic
    fun addAlgorithmAndNewBuilder(
            provider: ConfigurableProvider,
            key: String?,
            className: String?,
            next: String?
    ): StringBuilder {
        provider.addAlgorithm(key, className)
        return StringBuilder().append(next)
    }

    @JvmStatic
    fun putFour(
            first: Int,
            map: HashMap<Any?, Any?>,
            firstKey: String?,
            second: Int,
            secondKey: String?,
            third: Int,
            thirdKey: String?,
            fourth: Int,
            fourthKey: String?
    ) {
        // Integers are boxed on insert. If two keys are equal, the later put replaces the earlier
        // value.
        map.put(firstKey, first)
        map.put(secondKey, second)
        map.put(thirdKey, third)
        map.put(fourthKey, fourth)
    }

    @JvmStatic
    fun appendExceptionString(exception: Exception, builder: StringBuilder): String {
        builder.append(exception.toString())
        return builder.toString()
    }

    @JvmStatic
    fun addTwoAlgorithms(
            provider: ConfigurableProvider,
            firstKey: String?,
            firstClassName: String?,
            secondKey: String?,
            secondClassName: String?
    ): StringBuilder {
        provider.addAlgorithm(firstKey, firstClassName)
        provider.addAlgorithm(secondKey, secondClassName)
        return StringBuilder()
    }

    @JvmStatic
    fun writeIntPair(parcel: Parcel, first: Int, second: Int?) {
        parcel.writeInt(first)
        // The first int is written before second is unboxed, so a null second throws
        // NullPointerException with the parcel already one int longer.
        parcel.writeInt(second!!)
    }

    @JvmStatic
    fun appendObjectClassName(value: Any, builder: StringBuilder): String {
        // The binary name uses '$' for nested classes, e.g. "a.B$C", unlike the Kotlin class
        // rendering.
        builder.append(value.javaClass.name)
        return builder.toString()
    }

    @JvmStatic
    fun addAlgorithmWithNameAndNewBuilder(
            provider: ConfigurableProvider,
            key: String?,
            identifier: n?,
            className: String?,
            next: String?
    ): StringBuilder {
        provider.addAlgorithm(key, identifier, className)
        return StringBuilder().append(next)
    }

    @JvmStatic
    fun loadImageInto(request: n1.q.g.a_2, view: ImageView, loader: n1.f) {
        request.d(view)
        loader.a(request.a())
    }

    @JvmStatic
    fun concatInt(text: String?, value: Int): String {
        return "$text$value"
    }

    @JvmStatic
    fun putAndNewList(
            key: Int,
            map: HashMap<Any?, Any?>,
            list: ArrayList<Any?>?,
            capacity: Int,
            first: String?
    ): ArrayList<Any?> {
        // Any list already stored under key is replaced. capacity only presizes the new list,
        // whose size is 1 on return.
        map.put(key, list)
        val next = ArrayList<Any?>(capacity)
        next.add(first)
        return next
    }

    @JvmStatic
    fun addViewId(view: ShimmerImageView, ids: ArrayList<Any?>) {
        // A view without an assigned id contributes View.NO_ID (-1), boxed.
        ids.add(view.id)
    }

    @JvmStatic
    fun substringAfterIndex(text: String, ch: Int, offset: Int): String {
        // The start index is indexOf(ch) + offset. For "key=value" with '=' and offset 1 it is 4,
        // giving "value". If ch is absent, indexOf gives -1, so offset 1 returns the whole string
        // and offset 0 throws StringIndexOutOfBoundsException.
        return text.substring((text as java.lang.String).indexOf(ch) + offset)
    }

    @JvmStatic
    fun addPutAndNewList(
            list: ArrayList<Any?>,
            value: String?,
            key: Int,
            map: HashMap<Any?, Any?>,
            other: ArrayList<Any?>?,
            capacity: Int
    ): ArrayList<Any?> {
        list.add(value)
        map.put(key, other)
        // capacity presizes only. The list returned is empty.
        return ArrayList(capacity)
    }

    @JvmStatic
    fun logWarnInt(message: String?, value: Int, tag: String?) {
        Log.w(tag, "$message$value")
    }

    @JvmStatic
    fun concatIntWrapped(prefix: String?, value: Int, suffix: String?): String {
        return "$prefix$value$suffix"
    }

    @JvmStatic
    fun requireNewList(list: List<*>, listName: String?): ArrayList<Any?> {
        return ArrayList()
    }

    @JvmStatic
    fun logWarn(first: String?, second: String?, tag: String?) {
        Log.w(tag, "$first$second")
    }

    @JvmStatic
    fun concatIntPair(prefix: String?, first: Int, middle: String?, second: Int): String {
        return "$prefix$first$middle$second"
    }

    @JvmStatic
    fun putAndNewSet(map: HashMap<Any?, Any?>, key: String?, column: d_2.a_2?, capacity: Int): HashSet<Any?> {
        map.put(key, column)
        // capacity presizes only. The set returned is empty.
        return HashSet(capacity)
    }

    // The non-null parameter types do the checking.
    @JvmStatic
    fun checkThreeNotNull(
            first: String,
            firstName: String?,
            second: String,
            secondName: String?,
            third: String,
            thirdName: String?
    ) {
    }

    @JvmStatic
    fun concatIntPairWrapped(prefix: String?, first: Int, middle: String?, second: Int, suffix: String?): String {
        return "$prefix$first$middle$second$suffix"
    }

    @JvmStatic
    fun writeSizeAndIterate(list: List<*>, parcel: Parcel): Iterator<*> {
        // The count goes into the parcel before any element, so a reader reads the size first and
        // then exactly that many entries. The caller must write every element from the returned
        // iterator, or the parcel goes out of step.
        parcel.writeInt(list.size)
        return list.iterator()
    }

    @JvmStatic
    fun addAlgorithmConcat(
            first: String?,
            second: String?,
            provider: ConfigurableProvider,
            key: String?,
            identifier: n?
    ) {
        provider.addAlgorithm(key, identifier, "$first$second")
    }

    @JvmStatic
    fun ratioOffset(first: Int, second: Int, total: Int, divisor: Int): Int {
        // Truncating integer division: (100 - 3 * 20) / 7 = 40 / 7 = 5. A zero divisor throws
        // ArithmeticException.
        return (total - first * second) / divisor
    }

    @JvmStatic
    fun newIntRef(value: Any?): Ref.IntRef {
        // IntRef starts with element 0.
        m.r6(value)
        return Ref.IntRef()
    }

    @JvmStatic
    fun logAppendFragment(builder: StringBuilder, fragment: Fragment?, tag: String?) {
        builder.append(fragment)
        Log.d(tag, builder.toString())
    }

    @JvmStatic
    fun concatLong(text: String?, value: Long): String {
        return "$text$value"
    }

    @JvmStatic
    fun newObjectRef(value: Any?): Ref.ObjectRef<Any?> {
        // ObjectRef starts with element null.
        m.r6(value)
        return Ref.ObjectRef()
    }

    @JvmStatic
    fun appendWithChar(builder: StringBuilder, first: String?, separator: Char, second: String?) {
        builder.append(first)
        builder.append(separator)
        builder.append(second)
    }

    @JvmStatic
    fun concatLongWrapped(prefix: String?, value: Long, suffix: String?): String {
        return "$prefix$value$suffix"
    }

    @JvmStatic
    fun callPlusOffsetUnit(first: Int, second: Int, target: u, other: Int, addend: Int): Int {
        return target.i(first + second, other) + addend
    }

    @JvmStatic
    fun concatUri(text: String?, uri: Uri?): String {
        return "$text$uri"
    }

    @JvmStatic
    fun appendFour(builder: StringBuilder, first: String?, second: String?, third: String?, fourth: String?) {
        builder.append(first)
        builder.append(second)
        builder.append(third)
        builder.append(fourth)
    }

    @JvmStatic
    fun concatFragment(prefix: String?, fragment: Fragment?, suffix: String?): String {
        return "$prefix$fragment$suffix"
    }
}
