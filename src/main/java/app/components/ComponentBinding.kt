package app.components

/**
 * Pairs [type] with the function that builds it. The function is called anew for each use, so
 * nothing it builds is shared.
 */
class ComponentBinding<T>(val type: Class<T>, val provider: () -> Any?) {

    /** What a module-form binding's lambda fills: the modules of the component, in the order added. */
    class ModuleHolder {
        val modules = ArrayList<Any>()

        fun module(module: Any) {
            modules.add(module)
        }
    }
}

/**
 * The module form: [modules] adds the component's modules to the holder it is handed, and the
 * binding's provider gives that list, built fresh on every call.
 */
fun <T> ComponentBinding(type: Class<T>, modules: (ComponentBinding.ModuleHolder) -> Unit): ComponentBinding<T> =
    ComponentBinding(type, provider = { ComponentBinding.ModuleHolder().also(modules).modules })
