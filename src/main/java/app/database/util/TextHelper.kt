/*
 * Holds stateless static helpers for building strings, hashing, filling bundles, inflating and
 * finding views, writing parcels, resolving Koin values and registering BouncyCastle provider
 * algorithms. Most methods either format values into a new String, or mutate a caller's builder,
 * map, set, list, bundle or provider and hand back the next object to keep working with. The
 * addAlgorithm helpers share one shape: finish a builder, register its text with the provider,
 * then sometimes return a fresh builder, so callers must continue on the returned builder. The
 * object has no fields, and the trailing block gives further names that delegate to the members
 * above.
 */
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

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.renderscript.Allocation
import androidx.renderscript.Element

import com.quaralio.lite_android.ui.view.GrowthView
import com.quaralio.lite_android.ui.view.ShimmerImageView

import java.io.IOException
import java.lang.reflect.Type
import java.math.BigInteger
import java.util.Date
import java.util.Objects

import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.Reflection

import androidx.room.util.TableInfo

import org.bouncycastle.asn1.ASN1ObjectIdentifier
import org.bouncycastle.asn1.ASN1Sequence
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider
import org.koin.core.scope.Scope
import org.xmlpull.v1.XmlPullParser

object TextHelper {
    /**
     * The value registered is the builder's whole content, not just the two new pieces: a builder
     * holding "a" plus first "b" and second "c" registers "abc" under key. The builder keeps that
     * text afterwards.
     */
    @JvmStatic
    fun appendAndAddAlgorithm(
            builder: StringBuilder,
            first: String?,
            second: String?,
            provider: ConfigurableProvider,
            key: String?
    ) {
        // StringBuilder.append on a null String adds the four letters "null", so a null piece
        // becomes part of the registered value.
        builder.append(first)
        builder.append(second)
        provider.addAlgorithm(key, builder.toString())
    }

    /**
     * String templates render a null argument as "null" and a TableInfo through its own toString,
     * so the result is never null.
     */
    @JvmStatic
    fun concatFour(first: String?, table: TableInfo?, second: String?, otherTable: TableInfo?): String {
        return "$first$table$second$otherTable"
    }

    /**
     * Registers under key with the builder's full text as value, the same order as
     * appendAndAddAlgorithm; appendNameAndAddAlgorithm uses the opposite order.
     */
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

    /**
     * Here the built text becomes the key and className the value, the reverse of
     * appendAndAddAlgorithmSimple. The identifier is appended through its toString, which gives
     * its dotted form, for example "1.2.3".
     */
    @JvmStatic
    fun appendNameAndAddAlgorithm(
            builder: StringBuilder,
            identifier: ASN1ObjectIdentifier?,
            provider: ConfigurableProvider,
            className: String?
    ) {
        builder.append(identifier)
        provider.addAlgorithm(builder.toString(), className)
    }

    @JvmStatic
    fun concatObject(text: String?, value: Any?): String {
        return "$text$value"
    }

    /**
     * HashSet keeps one copy of equal strings, so passing "x" twice adds one element; null is
     * accepted and also stored once.
     */
    @JvmStatic
    fun addFourToSet(
            set: HashSet<Any?>,
            first: String?,
            second: String?,
            third: String?,
            fourth: String?
    ) {
        set.add(first)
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
            parameters: org.koin.core.parameter.DefinitionParameters,
            parametersName: String?
    ) {
        Intrinsics.throwNpe()
        throw NullPointerException()
    }

    @JvmStatic
    fun concatThree(first: String?, second: String?, third: String?): String {
        return "$first$second$third"
    }

    /**
     * Sets the loader before the lookup because a Bundle unpacks its parcelled contents lazily on
     * first access and needs a loader that can resolve the app's Parcelable or Serializable
     * classes. The loader stays set on the bundle after this returns.
     */
    @JvmStatic
    fun bundleHasKeyForClass(
            bundle: Bundle,
            bundleName: String?,
            clazz: Class<*>,
            key: String?
    ): Boolean {
        bundle.classLoader = clazz.classLoader
        return bundle.containsKey(key)
    }

    @JvmStatic
    fun concatType(text: String?, type: Type?): String {
        return "$text$type"
    }

    /**
     * Compares the Element of the allocation's Type with the given one through RenderScript's own
     * compatibility check.
     */
    @JvmStatic
    fun isElementCompatible(allocation: Allocation, element: Element?): Boolean {
        return allocation.type.element.isCompatible(element)
    }

    /**
     * Multiplies before dividing to keep precision; Int division truncates toward zero, so 7 * 3 /
     * 2 + 1 gives 11. A zero divisor throws ArithmeticException, and a large product wraps.
     */
    @JvmStatic
    fun scaleAndOffset(value: Int, factor: Int, divisor: Int, offset: Int): Int {
        return value * factor / divisor + offset
    }

    /**
     * Long.hashCode folds the high and low 32 bits with XOR, so value 5, addend 0, multiplier 31
     * gives 155. The Int arithmetic wraps on overflow.
     */
    @JvmStatic
    fun hashLongTimes(value: Long, addend: Int, multiplier: Int): Int {
        return (value.hashCode() + addend) * multiplier
    }

    @JvmStatic
    fun concatNameWrapped(prefix: String?, identifier: ASN1ObjectIdentifier?, suffix: String?): String {
        return "$prefix$identifier$suffix"
    }

    /**
     * Mutates the caller's builder and returns a snapshot of its full content, so earlier text is
     * included: a builder holding "n=" with 4 and ";" returns "n=4;".
     */
    @JvmStatic
    fun appendIntAndString(builder: StringBuilder, value: Int, suffix: String?): String {
        builder.append(value)
        builder.append(suffix)
        return builder.toString()
    }

    /**
     * BigInteger.mod always returns a value in [0, modulus), unlike rem: value -7 with modulus 3
     * gives 2. A modulus of zero or below throws ArithmeticException, and toInt keeps only the low
     * 32 bits if modulus exceeds Int range.
     */
    @JvmStatic
    fun modLong(modulus: Long, value: BigInteger): Int {
        return value.mod(BigInteger.valueOf(modulus)).toInt()
    }

    @JvmStatic
    fun appendLongAndString(builder: StringBuilder, value: Long, suffix: String?): String {
        builder.append(value)
        builder.append(suffix)
        return builder.toString()
    }

    /**
     * Row-major index into a pixel array of this bitmap's width: width 100, row 2, column 5 gives
     * 205. Nothing checks that row or column lie inside the bitmap.
     */
    @JvmStatic
    fun bitmapWidthOffset(bitmap: Bitmap, row: Int, column: Int): Int {
        return bitmap.width * row + column
    }

    /**
     * The fragment is appended through its toString; a null fragment appends "null".
     */
    @JvmStatic
    fun appendFragmentAndString(builder: StringBuilder, fragment: Fragment?, suffix: String?): String {
        builder.append(fragment)
        builder.append(suffix)
        return builder.toString()
    }

    @JvmStatic
    fun appendTwoStrings(builder: StringBuilder, first: String?, second: String?): String {
        builder.append(first)
        builder.append(second)
        return builder.toString()
    }

    /**
     * Kotlin's toString on a null String returns "null", so a null text counts as length 4: null
     * with addend 1 gives 5.
     */
    @JvmStatic
    fun stringLengthPlus(text: String?, addend: Int): Int {
        return text.toString().length + addend
    }

    @JvmStatic
    fun appendThreeStrings(builder: StringBuilder, first: String?, second: String?, third: String?): String {
        builder.append(first)
        builder.append(second)
        builder.append(third)
        return builder.toString()
    }

    /**
     * Same step as hashIntScaled but seeded with String.hashCode; overflow wraps silently.
     */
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
        return (value.hashCode() + addend) * multiplier
    }

    @JvmStatic
    fun appendMapAndString(builder: StringBuilder, map: Map<*, *>?, suffix: String?): String {
        builder.append(map)
        builder.append(suffix)
        return builder.toString()
    }

    /**
     * Reads wall-clock time in milliseconds since the epoch when the Date is built, so it can jump
     * if the device clock changes.
     */
    @JvmStatic
    fun currentTimeMillis(): Long {
        return Date().time
    }

    @JvmStatic
    fun appendBooleanAndString(builder: StringBuilder, value: Boolean, suffix: String?): String {
        builder.append(value)
        builder.append(suffix)
        return builder.toString()
    }

    /**
     * Computed as (a * b) + c + d in Long arithmetic; 3, 4, 5, 6 gives 23, and overflow wraps.
     */
    @JvmStatic
    fun longArithmetic(a: Long, b: Long, c: Long, d: Long): Long {
        return a * b + c + d
    }

    /**
     * values is spread into ofFloat: a single value animates from the property's current value to
     * it, two or more give explicit keyframes. The animator is returned unstarted, so the caller
     * must call start; duration is in milliseconds.
     */
    @JvmStatic
    fun createFloatAnimator(
            view: View?,
            property: Property<View, Float>?,
            values: FloatArray,
            animatorName: String?,
            duration: Long
    ): ObjectAnimator {
        val animator: ObjectAnimator = ObjectAnimator.ofFloat(view, property, *values)
        animator.duration = duration
        return animator
    }

    @JvmStatic
    fun createAntiAliasPaint(antiAlias: Boolean): Paint {
        // Returns a new Paint with default settings each call, so callers never share or leak
        // style changes between paints.
        return Paint().also { it.isAntiAlias = antiAlias }
    }

    @JvmStatic
    fun requireDrawable(view: ImageView, viewName: String?, message: String?): Drawable {
        // Throws NullPointerException carrying message when the ImageView has no drawable;
        // otherwise returns that same drawable.
        return Objects.requireNonNull(view.drawable, message)
    }

    @JvmStatic
    fun appendSize(sequence: ASN1Sequence, builder: StringBuilder): String {
        // Appends the element count of the sequence, not its contents, and returns the builder's
        // full text.
        builder.append(sequence.size())
        return builder.toString()
    }

    /**
     * If intKey and booleanKey are equal, the boolean written second replaces the int.
     */
    @JvmStatic
    fun bundleWithIntAndBoolean(intKey: String?, intValue: Int, booleanKey: String?, booleanValue: Boolean): Bundle {
        val bundle = Bundle()
        bundle.putInt(intKey, intValue)
        bundle.putBoolean(booleanKey, booleanValue)
        return bundle
    }

    @JvmStatic
    fun bundleWithString(key: String?, value: String?): Bundle {
        val bundle = Bundle()
        bundle.putString(key, value)
        return bundle
    }

    /**
     * Registers first, then returns the concatenation; the string plays no part in the
     * registration.
     */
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

    /**
     * parent only supplies the Context for the inflater. With attachToRoot false and a root given,
     * the new view gets layout params from root but is not added; with root null, no layout params
     * are generated.
     */
    @JvmStatic
    fun inflateView(
            parent: ViewGroup,
            layoutId: Int,
            root: ViewGroup?,
            attachToRoot: Boolean,
            viewName: String?
    ): View {
        // inflate returns root itself when attachToRoot is true and root is non-null, otherwise
        // the top view of the inflated layout.
        val view: View = LayoutInflater.from(parent.context).inflate(layoutId, root, attachToRoot)
        return view
    }

    /**
     * XmlPullParser.name is null at tokens that have no name, such as START_DOCUMENT, and then
     * "null" is appended.
     */
    @JvmStatic
    fun appendParserName(parser: XmlPullParser, builder: StringBuilder): String {
        builder.append(parser.name)
        return builder.toString()
    }

    /**
     * Behaves as inflateView with the parent name added and the arguments in a different order;
     * the declared return type is nullable.
     */
    @JvmStatic
    fun inflateChecked(
            parent: ViewGroup,
            parentName: String?,
            layoutId: Int,
            root: ViewGroup?,
            attachToRoot: Boolean
    ): View? {
        // Same rule as inflateView: with attachToRoot true and a root given, the result is root
        // itself.
        return LayoutInflater.from(parent.context).inflate(layoutId, root, attachToRoot)
    }

    /**
     * Appends the character itself, not its numeric code: 'x' gives a builder holding "x".
     */
    @JvmStatic
    fun newBuilderWithChar(value: Char): StringBuilder {
        return StringBuilder().also { it.append(value) }
    }

    /**
     * Sets the label's visibility first, then searches growthView and its descendants for viewId;
     * findViewById returns null when nothing matches.
     */
    @JvmStatic
    fun setVisibilityAndGetView(
            label: TextView,
            labelName: String?,
            visibility: Int,
            growthView: GrowthView,
            viewId: Int
    ): View? {
        label.visibility = visibility
        return growthView.findViewById(viewId)
    }

    /**
     * capacity is only the initial buffer size; the builder grows past it if the four strings are
     * longer.
     */
    @JvmStatic
    fun newBuilderAppendFour(
            capacity: Int,
            first: String?,
            second: String?,
            third: String?,
            fourth: String?
    ): StringBuilder {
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

    /**
     * Maps value relative to start, scales, then shifts: value 15, start 10, scale 2, offset 1
     * gives 11.
     */
    @JvmStatic
    fun lerpScale(value: Float, start: Float, scale: Float, offset: Float): Float {
        return (value - start) * scale + offset
    }

    /**
     * Returns the first definition parameter only.
     */
    @JvmStatic
    fun resolveScopeValue(
            scope: Scope,
            scopeName: String?,
            parameters: org.koin.core.parameter.DefinitionParameters,
            parametersName: String?
    ): Any? {
        return parameters.component1()
    }

    @JvmStatic
    fun buildStringWithInt(prefix: String?, value: Int, suffix: String?): StringBuilder {
        return StringBuilder().append(prefix).append(value).append(suffix)
    }

    @JvmStatic
    fun hashFloatScaled(value: Float, addend: Int, multiplier: Int): Int {
        return (value.hashCode() + addend) * multiplier
    }

    /**
     * Converts the Java class to a KClass before asking the scope, because Koin's get looks
     * definitions up by KClass; Koin throws if no definition matches the class and qualifier.
     */
    @JvmStatic
    fun resolveScopeClass(
            scope: Scope,
            scopeName: String?,
            parameters: org.koin.core.parameter.DefinitionParameters,
            parametersName: String?,
            clazz: Class<*>,
            qualifier: org.koin.core.qualifier.Qualifier?,
            parametersProvider: Function0<org.koin.core.parameter.DefinitionParameters>?
    ): Any? {
        return scope.get(Reflection.getOrCreateKotlinClass(clazz), qualifier, parametersProvider)
    }

    /**
     * The character leads: 'v' and "1" give "v1".
     */
    @JvmStatic
    fun concatChar(value: Char, text: String?): String {
        return "$value$text"
    }

    @JvmStatic
    fun buildFiveWithInts(prefix: String?, first: Int, middle: String?, second: Int, suffix: String?): StringBuilder {
        return StringBuilder().append(prefix).append(first).append(middle).append(second).append(suffix)
    }

    /**
     * Builds a KMutableProperty1 reference from the owner class, property name and JVM signature
     * through Kotlin's Reflection factory.
     */
    @JvmStatic
    fun mutablePropertyRef(owner: Class<*>?, name: String?, signature: String?, flags: Int) =
            Reflection.mutableProperty1(MutablePropertyReference1Impl(owner, name, signature, flags))

    @JvmStatic
    fun builderConcatInt(capacity: Int, text: String?, value: Int): String {
        // Returns a String, unlike buildStringWithInt, which returns a builder for further
        // appends.
        return StringBuilder(capacity).append(text).append(value).toString()
    }

    @JvmStatic
    fun buildTwo(first: String?, second: String?): StringBuilder {
        return StringBuilder().append(first).append(second)
    }

    @JvmStatic
    fun builderConcatTwoInts(capacity: Int, prefix: String?, first: Int, middle: String?, second: Int): String {
        return StringBuilder(capacity).append(prefix).append(first).append(middle).append(second).toString()
    }

    @JvmStatic
    fun buildThree(first: String?, second: String?, third: String?): StringBuilder {
        return StringBuilder().append(first).append(second).append(third)
    }

    /**
     * The constructor rejects a malformed identifier string by throwing; intern then returns
     * BouncyCastle's shared instance for that identifier, so repeated calls with one string share
     * one object.
     */
    @JvmStatic
    fun newNameAndAttach(id: String?): ASN1ObjectIdentifier {
        return ASN1ObjectIdentifier(id).intern()
    }

    @JvmStatic
    fun buildThreeWithInt(capacity: Int, first: String?, second: String?): String {
        return StringBuilder(capacity).append(first).append(second).toString()
    }

    /**
     * base is only null-checked and throws NullPointerException when null; the result extends
     * parent by one arc: parent "1.2" with branch "3" gives "1.2.3". A null parent also throws
     * NullPointerException.
     */
    @JvmStatic
    fun newNameFrom(base: ASN1ObjectIdentifier?, parent: ASN1ObjectIdentifier?, branch: String?): ASN1ObjectIdentifier {
        Objects.requireNonNull(base)
        return parent!!.branch(branch)
    }

    @JvmStatic
    fun buildFourWithInt(capacity: Int, first: String?, second: String?, third: String?): String {
        return StringBuilder(capacity).append(first).append(second).append(third).toString()
    }

    /**
     * nextName throws IllegalStateException if the next token is not a property name, and
     * IOException on a read failure.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun readName(reader: JsonReader): String {
        val name: String = reader.nextName()
        name.hashCode()
        return name
    }

    /**
     * The filled builder keeps its content while a new empty one is returned, so the caller must
     * switch to the returned builder for the next entry.
     */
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
        provider.addAlgorithm(key, builder.toString())
        return StringBuilder()
    }

    /**
     * The qualifier is built from value alone.
     */
    @JvmStatic
    fun newLocator(name: String, nameLabel: String?, value: String): org.koin.core.qualifier.StringQualifier {
        return org.koin.core.qualifier.StringQualifier(value)
    }

    /**
     * Registers the built text as key with className as value, then returns a new builder already
     * holding next.
     */
    @JvmStatic
    fun appendAddAndNewBuilderPair(
            builder: StringBuilder,
            value: String?,
            provider: ConfigurableProvider,
            className: String?,
            next: String?
    ): StringBuilder {
        builder.append(value)
        provider.addAlgorithm(builder.toString(), className)
        return StringBuilder().append(next)
    }

    @JvmStatic
    fun newLocatorFromScope(
            scope: Scope,
            scopeName: String?,
            parameters: org.koin.core.parameter.DefinitionParameters,
            parametersName: String?,
            name: String,
            nameLabel: String?,
            value: String
    ): org.koin.core.qualifier.StringQualifier {
        return org.koin.core.qualifier.StringQualifier(value)
    }

    /**
     * A null message appends "null".
     */
    @JvmStatic
    fun appendIoExceptionMessage(exception: IOException, builder: StringBuilder): String {
        builder.append(exception.message)
        return builder.toString()
    }

    /**
     * Same flow as appendAddAndNewBuilderPair but with key and value order reversed: the built
     * text becomes the value registered under key.
     */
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

    /**
     * capacity only presizes the buffer; the logged text is never truncated to it.
     */
    @JvmStatic
    fun logWarnSized(capacity: Int, first: String?, second: String?, tag: String?) {
        Log.w(tag, StringBuilder(capacity).append(first).append(second).toString())
    }

    /**
     * (2 * 3 + 1) * 4 gives 28; Int overflow wraps.
     */
    @JvmStatic
    fun scaleAddScale(first: Int, second: Int, third: Int, fourth: Int): Int {
        return (first * second + third) * fourth
    }

    /**
     * Uses the overload that also takes an identifier, with the built text as the class name, then
     * returns an empty builder.
     */
    @JvmStatic
    fun appendAddAndNewBuilderName(
            builder: StringBuilder,
            value: String?,
            provider: ConfigurableProvider,
            key: String?,
            identifier: ASN1ObjectIdentifier?
    ): StringBuilder {
        builder.append(value)
        provider.addAlgorithm(key, identifier, builder.toString())
        return StringBuilder()
    }

    @JvmStatic
    fun logWarnSizedThree(capacity: Int, first: String?, second: String?, third: String?, tag: String?) {
        Log.w(tag, StringBuilder(capacity).append(first).append(second).append(third).toString())
    }

    /**
     * Class.name is the binary name, so a nested class appears with a dollar sign, such as
     * "a.B$C".
     */
    @JvmStatic
    fun appendClassNameAndString(clazz: Class<*>, builder: StringBuilder, suffix: String?): String {
        builder.append(clazz.name)
        builder.append(suffix)
        return builder.toString()
    }

    @JvmStatic
    fun appendNameAddAndNewBuilder(
            builder: StringBuilder,
            identifier: ASN1ObjectIdentifier?,
            provider: ConfigurableProvider,
            className: String?,
            next: String?
    ): StringBuilder {
        builder.append(identifier)
        provider.addAlgorithm(builder.toString(), className)
        return StringBuilder().append(next)
    }

    /**
     * Appends the simple name twice around middle: class Foo with middle " vs " and suffix "."
     * gives "Foo vs Foo.".
     */
    @JvmStatic
    fun appendSimpleNames(clazz: Class<*>, builder: StringBuilder, middle: String?, suffix: String?): String {
        builder.append(clazz.simpleName)
        builder.append(middle)
        builder.append(clazz.simpleName)
        builder.append(suffix)
        return builder.toString()
    }

    @JvmStatic
    fun appendExceptionMessage(exception: Exception, builder: StringBuilder): String {
        builder.append(exception.message)
        return builder.toString()
    }

    /**
     * Registers first, then returns a new builder holding next; no earlier builder is involved.
     */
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

    /**
     * Values are boxed Ints; if two keys are equal, the later put wins, so fourth beats first when
     * firstKey equals fourthKey.
     */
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
        map.put(firstKey, first)
        map.put(secondKey, second)
        map.put(thirdKey, third)
        map.put(fourthKey, fourth)
    }

    /**
     * Throwable.toString gives the class name followed by ": " and the message when a message
     * exists, unlike appendExceptionMessage, which appends only the message.
     */
    @JvmStatic
    fun appendExceptionString(exception: Exception, builder: StringBuilder): String {
        builder.append(exception.toString())
        return builder.toString()
    }

    /**
     * Two independent registrations in call order; if both keys are equal, the provider receives
     * the second value last.
     */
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

    /**
     * first is written before second is unwrapped, so a null second throws NullPointerException
     * after one int is already in the parcel.
     */
    @JvmStatic
    fun writeIntPair(parcel: Parcel, first: Int, second: Int?) {
        parcel.writeInt(first)
        parcel.writeInt(second!!)
    }

    /**
     * Uses the runtime class of value, so a subclass instance reports the subclass name.
     */
    @JvmStatic
    fun appendObjectClassName(value: Any, builder: StringBuilder): String {
        builder.append(value.javaClass.name)
        return builder.toString()
    }

    @JvmStatic
    fun addAlgorithmWithNameAndNewBuilder(
            provider: ConfigurableProvider,
            key: String?,
            identifier: ASN1ObjectIdentifier?,
            className: String?,
            next: String?
    ): StringBuilder {
        provider.addAlgorithm(key, identifier, className)
        return StringBuilder().append(next)
    }

    /**
     * The target must be set before build, because the built request is fixed; enqueue then loads
     * asynchronously into the ImageView.
     */
    @JvmStatic
    fun loadImageInto(request: coil.request.ImageRequest.Builder, view: ImageView, loader: coil.ImageLoader) {
        request.target(view)
        loader.enqueue(request.build())
    }

    @JvmStatic
    fun concatInt(text: String?, value: Int): String {
        return "$text$value"
    }

    /**
     * Stores the old list under key, then starts a new list seeded with first; a negative capacity
     * makes ArrayList throw IllegalArgumentException.
     */
    @JvmStatic
    fun putAndNewList(
            key: Int,
            map: HashMap<Any?, Any?>,
            list: ArrayList<Any?>?,
            capacity: Int,
            first: String?
    ): ArrayList<Any?> {
        map.put(key, list)
        val next = ArrayList<Any?>(capacity)
        next.add(first)
        return next
    }

    /**
     * Adds the view's id as a boxed Int; a view without an id contributes View.NO_ID.
     */
    @JvmStatic
    fun addViewId(view: ShimmerImageView, ids: ArrayList<Any?>) {
        ids.add(view.id)
    }

    /**
     * Cuts after the first occurrence of the character code: "key=value" with '=' and offset 1
     * gives "value". When the character is missing indexOf returns -1, so offset 1 returns the
     * whole text and offset 0 throws StringIndexOutOfBoundsException.
     */
    @JvmStatic
    fun substringAfterIndex(text: String, ch: Int, offset: Int): String {
        return text.substring((text as java.lang.String).indexOf(ch) + offset)
    }

    /**
     * value goes into list, while other, not list, is stored under key; the returned list starts
     * empty with the given capacity.
     */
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

    /**
     * Returns a new empty ArrayList on every call.
     */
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

    /**
     * Stores column under key, replacing any earlier column for that key, and returns an empty set
     * presized to capacity.
     */
    @JvmStatic
    fun putAndNewSet(map: HashMap<Any?, Any?>, key: String?, column: TableInfo.Column?, capacity: Int): HashSet<Any?> {
        map.put(key, column)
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

    /**
     * Writes the size first so a reader can know how many entries follow; the caller must then
     * write each element from the returned iterator in order, or the reader will misread the
     * parcel.
     */
    @JvmStatic
    fun <T> writeSizeAndIterate(list: List<T>, parcel: Parcel): Iterator<T> {
        parcel.writeInt(list.size)
        return list.iterator()
    }

    /**
     * The concatenated text is passed as the class name to the overload that also takes an
     * identifier.
     */
    @JvmStatic
    fun addAlgorithmConcat(
            first: String?,
            second: String?,
            provider: ConfigurableProvider,
            key: String?,
            identifier: ASN1ObjectIdentifier?
    ) {
        provider.addAlgorithm(key, identifier, "$first$second")
    }

    /**
     * Subtracts the product before dividing: total 100, first 3, second 20, divisor 2 gives (100 -
     * 60) / 2 = 20. Division truncates toward zero, and a zero divisor throws.
     */
    @JvmStatic
    fun ratioOffset(first: Int, second: Int, total: Int, divisor: Int): Int {
        return (total - first * second) / divisor
    }

    /**
     * Logs at debug level with the builder's full content after the fragment's toString is
     * appended, and the builder keeps that text.
     */
    @JvmStatic
    fun logAppendFragment(builder: StringBuilder, fragment: Fragment?, tag: String?) {
        builder.append(fragment)
        Log.d(tag, builder.toString())
    }

    @JvmStatic
    fun concatLong(text: String?, value: Long): String {
        return "$text$value"
    }

    /**
     * Mutates the builder in place and returns nothing: "a", ':' and "b" append "a:b".
     */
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

    // The names below are the ones the app's callers use for the members above.

    @JvmStatic
    fun newBuilder(value: String?): StringBuilder = newBuilderWithString(value)

    /**
     * Each of these builder starters returns a fresh builder, so callers never share one.
     */
    @JvmStatic
    fun builderOf(value: String?): StringBuilder = newBuilderWithString(value)

    @JvmStatic
    fun newStringBuilder(value: String?): StringBuilder = newBuilderWithString(value)

    @JvmStatic
    fun startBuilder(value: String?): StringBuilder = newBuilderWithString(value)

    @JvmStatic
    fun builderStartingWith(value: Char): StringBuilder = newBuilderWithChar(value)

    @JvmStatic
    fun prefixed(value: Char, text: String?): String = concatChar(value, text)

    @JvmStatic
    fun prependChar(value: Char, text: String?): String = concatChar(value, text)

    /**
     * Delegates to appendObjectAndBuild, which accepts any value through its toString.
     */
    @JvmStatic
    fun appendAndBuild(builder: StringBuilder, value: Any?, suffix: String?): String = appendObjectAndBuild(builder, value, suffix)

    @JvmStatic
    fun appendAndClose(builder: StringBuilder, value: Boolean, suffix: String?): String = appendBooleanAndString(builder, value, suffix)

    @JvmStatic
    fun appendBooleanAndBuild(builder: StringBuilder, value: Boolean, suffix: String?): String = appendBooleanAndString(builder, value, suffix)

    @JvmStatic
    fun appendBooleanAndClose(builder: StringBuilder, value: Boolean, suffix: String?): String = appendBooleanAndString(builder, value, suffix)

    @JvmStatic
    fun closeWithBoolean(builder: StringBuilder, value: Boolean, suffix: String?): String = appendBooleanAndString(builder, value, suffix)

    @JvmStatic
    fun finishWithBoolean(builder: StringBuilder, value: Boolean, suffix: String?): String = appendBooleanAndString(builder, value, suffix)

    @JvmStatic
    fun appendIntAndBuild(builder: StringBuilder, value: Int, suffix: String?): String = appendIntAndString(builder, value, suffix)

    @JvmStatic
    fun appendIntAndClose(builder: StringBuilder, value: Int, suffix: String?): String = appendIntAndString(builder, value, suffix)

    @JvmStatic
    fun appendLongAndBuild(builder: StringBuilder, value: Long, suffix: String?): String = appendLongAndString(builder, value, suffix)

    @JvmStatic
    fun appendLongAndClose(builder: StringBuilder, value: Long, suffix: String?): String = appendLongAndString(builder, value, suffix)

    @JvmStatic
    fun appendStringAndBuild(builder: StringBuilder, value: String?, suffix: String?): String = appendTwoStrings(builder, value, suffix)

    @JvmStatic
    fun appendStringAndClose(builder: StringBuilder, value: String?, suffix: String?): String = appendTwoStrings(builder, value, suffix)

    @JvmStatic
    fun appendStringAndString(builder: StringBuilder, value: String?, suffix: String?): String = appendTwoStrings(builder, value, suffix)

    @JvmStatic
    fun closeWithString(builder: StringBuilder, value: String?, suffix: String?): String = appendTwoStrings(builder, value, suffix)

    @JvmStatic
    fun finishWithString(builder: StringBuilder, value: String?, suffix: String?): String = appendTwoStrings(builder, value, suffix)

    /**
     * This concat overload mutates the passed builder; the two overloads below build a new String
     * instead.
     */
    @JvmStatic
    fun concat(builder: StringBuilder, value: String?, suffix: String?): String = appendTwoStrings(builder, value, suffix)

    /**
     * Overload resolution picks the Int or Long form by argument type: concat("n=", 5) gives
     * "n=5", and 5L selects the Long version.
     */
    @JvmStatic
    fun concat(text: String?, value: Int): String = concatInt(text, value)

    @JvmStatic
    fun concat(text: String?, value: Long): String = concatLong(text, value)

    /**
     * Null values and suffixes each append "null"; the returned text includes whatever the builder
     * held before.
     */
    @JvmStatic
    fun appendObjectAndBuild(builder: StringBuilder, value: Any?, suffix: String?): String {
        builder.append(value)
        builder.append(suffix)
        return builder.toString()
    }

    @JvmStatic
    fun closeWithObject(builder: StringBuilder, value: Any?, suffix: String?): String = appendObjectAndBuild(builder, value, suffix)

    @JvmStatic
    fun appendClassName(clazz: Class<*>, builder: StringBuilder, suffix: String?): String = appendClassNameAndString(clazz, builder, suffix)

    @JvmStatic
    fun classMessage(clazz: Class<*>, builder: StringBuilder, suffix: String?): String = appendClassNameAndString(clazz, builder, suffix)

    @JvmStatic
    fun classNameMessage(clazz: Class<*>, builder: StringBuilder, suffix: String?): String = appendClassNameAndString(clazz, builder, suffix)

    /**
     * All these names share one effect: the bundle's class loader is replaced before the key
     * check.
     */
    @JvmStatic
    fun bundleContainsKey(bundle: Bundle, bundleName: String?, clazz: Class<*>, key: String?): Boolean =
            bundleHasKeyForClass(bundle, bundleName, clazz, key)

    @JvmStatic
    fun bundleHasKey(bundle: Bundle, bundleName: String?, clazz: Class<*>, key: String?): Boolean =
            bundleHasKeyForClass(bundle, bundleName, clazz, key)

    @JvmStatic
    fun checkBundleHasKey(bundle: Bundle, bundleName: String?, clazz: Class<*>, key: String?): Boolean =
            bundleHasKeyForClass(bundle, bundleName, clazz, key)

    @JvmStatic
    fun containsArgument(bundle: Bundle, bundleName: String?, clazz: Class<*>, key: String?): Boolean =
            bundleHasKeyForClass(bundle, bundleName, clazz, key)

    @JvmStatic
    fun hasArgument(bundle: Bundle, bundleName: String?, clazz: Class<*>, key: String?): Boolean =
            bundleHasKeyForClass(bundle, bundleName, clazz, key)

    @JvmStatic
    fun hasBundleKey(bundle: Bundle, bundleName: String?, clazz: Class<*>, key: String?): Boolean =
            bundleHasKeyForClass(bundle, bundleName, clazz, key)

    /**
     * toString turns a null key into the key "null"; bundleOf throws IllegalArgumentException for
     * a value type a Bundle cannot hold.
     */
    @JvmStatic
    fun buildArgs(firstKey: String?, firstValue: Any?, secondKey: String?, secondValue: Any?): Bundle =
            bundleOf(firstKey.toString() to firstValue, secondKey.toString() to secondValue)

    /**
     * Delegates to checkThreeNotNull and returns Unit.
     */
    @JvmStatic
    fun checkParametersNotNull(first: String, firstName: String?, second: String, secondName: String?, third: String, thirdName: String?) =
            checkThreeNotNull(first, firstName, second, secondName, third, thirdName)

    @JvmStatic
    fun requireEqualPairs(first: String, firstName: String?, second: String, secondName: String?, third: String, thirdName: String?) =
            checkThreeNotNull(first, firstName, second, secondName, third, thirdName)

    @JvmStatic
    fun currentTime(): Long = currentTimeMillis()

    /**
     * Each call creates a new Paint through createAntiAliasPaint.
     */
    @JvmStatic
    fun newPaint(antiAlias: Boolean): Paint = createAntiAliasPaint(antiAlias)

    @JvmStatic
    fun enqueueImage(request: coil.request.ImageRequest.Builder, view: ImageView, loader: coil.ImageLoader) =
            loadImageInto(request, view, loader)

    // Hash steps: (hash + value.hashCode()) * multiplier, as the callers' hashCode methods chain them.

    @JvmStatic
    fun addIntHash(value: Int, hash: Int, multiplier: Int): Int = hashIntScaled(value, hash, multiplier)

    @JvmStatic
    fun combineHash(value: Int, hash: Int, multiplier: Int): Int = hashIntScaled(value, hash, multiplier)

    /**
     * Long hashCode XORs the halves: value 1L shl 32 hashes to 1, so hash 0 and multiplier 31 give
     * 31.
     */
    @JvmStatic
    fun combineHash(value: Long, hash: Int, multiplier: Int): Int = hashLongTimes(value, hash, multiplier)

    @JvmStatic
    fun hashStep(value: Int, hash: Int, multiplier: Int): Int = hashIntScaled(value, hash, multiplier)

    @JvmStatic
    fun hashCombine(value: Int, hash: Int, multiplier: Int): Int = hashIntScaled(value, hash, multiplier)

    @JvmStatic
    fun hashIntAndMultiply(value: Int, hash: Int, multiplier: Int): Int = hashIntScaled(value, hash, multiplier)

    @JvmStatic
    fun hashIntStep(value: Int, hash: Int, multiplier: Int): Int = hashIntScaled(value, hash, multiplier)

    @JvmStatic
    fun addLongHash(value: Long, hash: Int, multiplier: Int): Int = hashLongTimes(value, hash, multiplier)

    @JvmStatic
    fun mixHash(value: Long, hash: Int, multiplier: Int): Int = hashLongTimes(value, hash, multiplier)

    @JvmStatic
    fun hashLongAndMultiply(value: Long, hash: Int, multiplier: Int): Int = hashLongTimes(value, hash, multiplier)

    @JvmStatic
    fun hashLongStep(value: Long, hash: Int, multiplier: Int): Int = hashLongTimes(value, hash, multiplier)

    /**
     * Float hashCode uses the raw float bits, so 0.0f and -0.0f hash differently while all NaN
     * values share one hash.
     */
    @JvmStatic
    fun addFloatHash(value: Float, hash: Int, multiplier: Int): Int = hashFloatScaled(value, hash, multiplier)
}
