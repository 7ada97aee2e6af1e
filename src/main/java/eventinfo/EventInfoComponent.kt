package eventinfo

import appcomponent.AppComponent

/** The event-info screens' component, made under the app's component. */
class EventInfoComponent(val parentComponent: AppComponent)
