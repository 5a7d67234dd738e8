package subscriber

// A session subscriber that `session.Dependency` holds (written from it); no member of it is called
interface Subscriber
