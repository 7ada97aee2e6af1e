package app.signup.ui
