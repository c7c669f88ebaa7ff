package androidx.databinding;

/** What the data binding compiler generates in the app: the app declares no binding adapters on instances. */
public interface DataBindingComponent {
}
