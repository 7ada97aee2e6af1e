/*
 * Dagger factory that builds one of four dependencies according to the id it was created with,
 * using the held instance where one is needed. Id 0 wraps a data source in a repository and id 1
 * returns the event channel held by the events module. Id 2 and any other id create fresh objects
 * that need no input.
 */
package app.casino.lobby;

import app.common.DefaultComponent;
import datasource.DataSource;
import modules.DataSourceFactory;
import app.events.EventChannel;
import app.events.di.EventsModule;
import app.events.model.ChannelEvent;
import app.schedulers.SchedulerProvider;
import repository.DataRepository;

// Creates the instance selected by id from the held dependency
public final class SwitchProvider implements dagger.internal.Factory {
  public final int id;

  public final Object instance;

  public SwitchProvider(Object instance, int id) {
    this.id = id;
    this.instance = instance;
  }

  @Override
  public final Object get() {
    switch (id) {
      case 0:
        {
          // Here instance must be a DataSourceFactory; its get() result is cast to DataSource, and
          // a new DataRepository is built on every call.
          DataSource dataSource = (DataSource) ((DataSourceFactory) instance).get();
          return new DataRepository(dataSource);
        }
      case 1:
        {
          EventChannel<ChannelEvent> events = ((EventsModule) instance).events;
          // Throws NullPointerException with this message if the module's events field is null,
          // following Dagger's rule for non-nullable provides methods.
          dagger.internal.Preconditions.checkNotNull(events, "Cannot return null from a non-@Nullable @Provides method");
          return events;
        }
      case 2:
        {
          // Ids 2 and default never read instance, so it may be null for them.
          return new SchedulerProvider();
        }
      default:
        {
          // Any id other than 0 to 2 lands here; for example, id 7 yields a new DefaultComponent
          // on each call.
          return new DefaultComponent();
        }
    }
  }
}
